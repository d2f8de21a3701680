/*
 * Renders the sign-up text field without a window, on the theme's dark background, and checks that
 * the typed value stands out from its surroundings.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.theme.parseHexColor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.brightness

@RunWith(RobolectricTestRunner::class)
class AuthTextFieldTest {
    /** What is typed in a field of the sign-up and e-mail forms stands out from the app's dark screen. */
    @Test
    fun theTypedTextCanBeReadOnTheDarkScreen() {
        // The 960 by 540 scene draws the theme's background colour, parsed from its hex string,
        // behind the field so the contrast is measured against the real screen colour.
        val scene = ImageComposeScene(960, 540) {
            Box(Modifier.background(ThemeColors.background.parseHexColor(1f))) {
                // The change handler does nothing, so the value shown stays fixed for the
                // measurement.
                AuthTextField(value = "new@example.com", hint = "Email", width = 400.dp, onValueChange = {})
            }
        }
        val brightness = scene.brightness("new@example.com", inset = 4)
        // The gap between the last and first brightness values must exceed 300, and the measured
        // values are the failure message.
        assertTrue("$brightness", brightness.last - brightness.first > 300)
        scene.close()
    }
}
