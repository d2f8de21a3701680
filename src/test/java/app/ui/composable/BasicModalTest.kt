package app.ui.composable

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.brightness

@RunWith(RobolectricTestRunner::class)
class BasicModalTest {
    /** The modal's title and body (the terms modal's) stand out from its white panel. */
    @Test
    fun theTitleAndTheBodyCanBeReadOnThePanel() {
        val scene = ImageComposeScene(960, 540) {
            CompositionLocalProvider(LocalContext provides Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) {
                showBasicModal(title = "Our terms have changed", body = AnnotatedString("Please read them."), ctas = listOf("Accept" to {}))
            }
        }
        listOf("Our terms have changed", "Please read them.").forEach { text ->
            val brightness = scene.brightness(text)
            assertTrue("$text: $brightness", brightness.last - brightness.first > 300)
        }
        scene.close()
    }
}
