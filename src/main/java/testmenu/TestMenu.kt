/*
 * Builds a debug overlay that shows device and profile-compilation details over a black box and
 * opens a dialog of override selectors plus a restart action. The stored environment value is read
 * once when the menu opens and kept in cachedText. Later, the restart action reads the value again
 * and compares the two to decide whether to log out. It then deletes the cache directory and
 * relaunches the process. The profileText line stays blank until the compilation status arrives
 * asynchronously.
 */
package testmenu

import android.app.ActivityManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import androidx.concurrent.futures.await
import androidx.profileinstaller.ProfileVerifier
import app.auth4.AuthStateManager
import com.jakewharton.processphoenix.ProcessPhoenix
import app.config3.AssetConfigProvider
import app.config3.ContentfulProvider
import app.config3.EnvironmentProvider
import app.config3.OptimizelyConfigProvider
import datastore.DataStoreManager
import dynamicoptions.DynamicOptions.DynamicOption
import dynamicoptionsui.DynamicOptionsCompose
import kotlinx.coroutines.runBlocking
import org.koin.compose.koinInject
import app.ui.text.StyleLocals

@Composable
fun TestMenu(
    dataStoreManager: DataStoreManager = koinInject(),
    authStateManager: AuthStateManager = koinInject(),
    onDismiss: () -> Unit,
) {
    // Holds the environment value as it stood when the menu first composed, so a change made
    // inside the dialog can be detected when the restart action runs.
    var cachedText by remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
        cachedText = dataStoreManager.readString(EnvironmentProvider)
    }
    val context = LocalContext.current
    // The lambda is remembered with its three captured objects as keys, so it is rebuilt only when
    // one of them changes. It is passed down to the final Action item in the options list.
    val clearCache: () -> Unit = remember(dataStoreManager, authStateManager, context) {
        {
            // The value is read synchronously at click time so the comparison sees whatever the
            // Environment selector last stored, not the opening snapshot.
            val env = runBlocking {
                dataStoreManager.readString(EnvironmentProvider)
            }
            // Log out only when the environment changed since the menu was opened
            if (cachedText != env) {
                authStateManager.logout()
            }
            // The cache directory is wiped before the restart so the new process does not reuse
            // cached files. triggerRebirth then relaunches the app in a fresh process.
            context.cacheDir.deleteRecursively()
            ProcessPhoenix.triggerRebirth(context)
        }
    }
    var profileText by remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
        // Suspends on the ListenableFuture until ProfileVerifier reports the profile state. The
        // effect is keyed on Unit, so this runs only once per entry into composition.
        val profileFuture = ProfileVerifier.getCompilationStatusAsync()
        val result = profileFuture.await()
        val resultCode = result.profileInstallResultCode
        // This result code leaves the status text unchanged
        if (resultCode == 262144) return@LaunchedEffect
        // Codes 0 to 3 get readable labels. Any other code falls through to the else branch, so a
        // code of 5 shows as "Compilation Status: Error (5)".
        profileText = "Compilation Status: " + when (resultCode) {
            0 -> "No Profile"
            1 -> "Compiled With Profile"
            2 -> "Profile Enqueued For Compilation"
            3 -> "Compiled With Profile (Non-Matching)"
            else -> "Error ($resultCode)"
        }
    }
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        // memoryClass and largeMemoryClass are the per-app heap limits in megabytes reported by
        // ActivityManager. The large value applies only to apps that request a large heap.
        val actManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        Text(
            text =
                """
                Device Class: ${StyleLocals.styleLocal.current.tier.name}
                Memory Class: ${actManager.memoryClass}
                Large Memory Class: ${actManager.largeMemoryClass}
                $profileText
                """.trimIndent(),
            color = Color.White,
        )
        // The dialog is shown for as long as TestMenu is composed, and dismissing it calls
        // onDismiss. Setting the dim amount to zero keeps the info text behind it readable.
        Dialog(onDismissRequest = onDismiss) {
            (LocalView.current.parent as? DialogWindowProvider)
                ?.window?.setDimAmount(0f)

            Surface(
                shape = MaterialTheme.shapes.medium,
            ) {
                // The list is rebuilt on every recomposition of this Surface content and handed to
                // DynamicOptionsCompose together with dataStoreManager.
                val options = getOverrideItems(clearCache)
                DynamicOptionsCompose(
                    options = options,
                    dataStoreManager = dataStoreManager,
                    contentPadding = PaddingValues(8.dp),
                )
            }
        }
    }
}

/**
 * Each Selector pairs a provider state with option keys and their display labels. The Optimizely
 * entry offers "dev" where the others offer "staging". The last item runs clearCache, so changed
 * overrides take effect only after the restart.
 */
private fun getOverrideItems(clearCache: () -> Unit) = listOf(
    DynamicOption.Selector(
        state = EnvironmentProvider,
        title = "Environment (Hydra)",
        isSelected = false,
        clickItems =
            mapOf(
                "default" to "Default",
                "prod" to "Override - Prod",
                "staging" to "Override - Staging",
            ),
    ),
    DynamicOption.Selector(
        state = ContentfulProvider,
        title = "Contentful",
        isSelected = false,
        clickItems =
            mapOf(
                "default" to "Default",
                "prod" to "Override - Prod",
                "staging" to "Override - Staging",
            ),
    ),
    DynamicOption.Selector(
        state = OptimizelyConfigProvider,
        title = "Optimizely Config",
        isSelected = false,
        clickItems =
            mapOf(
                "default" to "Default",
                "prod" to "Override - Prod",
                "dev" to "Override - Dev",
            ),
    ),
    DynamicOption.Selector(
        state = AssetConfigProvider,
        title = "Asset Config",
        isSelected = false,
        clickItems =
            mapOf(
                "default" to "Default",
                "prod" to "Override - Prod",
                "staging" to "Override - Staging",
            ),
    ),
    DynamicOption.Action(
        title = "Apply Changes & Restart App",
        isSelected = false,
        onClick = clearCache,
    ),
)
