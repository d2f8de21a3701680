/*
 * Draws a full-size box in the theme's primary colour that holds FullScreenVideoLayout, passing it
 * the experiment's video and background path, the optional fullscreen video data and both
 * navigation callbacks. Login data from the content is kept in remembered state and refreshed when
 * the content changes.
 */
package app.talsator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.talsator.content.FruxContentfulData
import app.talsator.content.FruxExperimentData
import app.talsator.content.FruxLoginData
import app.theme.ThemeColors

@Composable
fun FruxScreenContent(
    experimentData: FruxExperimentData,
    fruxContentfulData: FruxContentfulData?,
    isFullPage: Boolean = false,
    updateScreenToSignIn: () -> Unit,
    updateScreenToSignUp: () -> Unit
) {
    // Survives recomposition and stays null until the effect below assigns it.
    val loginData = remember {
        mutableStateOf<FruxLoginData?>(null)
    }

    // Reruns whenever fruxContentfulData changes, storing its unifiedLogin, or null when the
    // content is absent.
    LaunchedEffect(fruxContentfulData) {
        loginData.value = fruxContentfulData?.unifiedLogin
    }

    // ORing in 0xFF000000 forces an opaque alpha, so "#336699" becomes 0xFF336699 and any alpha
    // digits in the string are overridden. A string that does not parse as hex falls back to
    // black.
    var color = try {
        Color(ThemeColors.primaryHex.removePrefix("#").toLong(16) or 0x00000000FF000000)
    } catch (e: Exception) {
        Color.Black
    }

    Box(modifier = Modifier.background(color).fillMaxSize(), contentAlignment = Alignment.TopStart) {
        FullScreenVideoLayout(
            videoBackground = experimentData.videoBackground16x9,
            bgCloudinaryPath = experimentData.bgCloudinaryPath,
            fullscreenVideoData = fruxContentfulData?.fullscreenVideoData,
            isFullPage = isFullPage,
            onUpdateScreenToSignUpCallback = updateScreenToSignUp,
            onUpdateScreenToSignInCallback = updateScreenToSignIn,
        )
    }
}
