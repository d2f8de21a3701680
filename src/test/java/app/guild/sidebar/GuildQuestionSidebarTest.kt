/*
 * Renders the question sidebar off screen at 960 by 540 and checks that its text contrasts with
 * the panel. The composable gets an Android context from a Robolectric activity and is drawn once,
 * and for each text the brightness helper returns a range whose width has to pass a threshold.
 */
package app.guild.sidebar

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import app.model.GuildAnswer
import app.model.GuildQuestion
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.brightness

@RunWith(RobolectricTestRunner::class)
class GuildQuestionSidebarTest {
    /** The torch voting panel's question and body stand out from the panel. */
    @Test
    fun theQuestionAndTheBodyCanBeReadOnThePanel() {
        val question = GuildQuestion(questionText = "Should the guild make it?", supplementalTextBody = "Members decide.", answers = listOf(GuildAnswer(text = "Yes")))
        val scene = ImageComposeScene(960, 540) {
            // LocalContext is set to a set-up activity, so sidebar code that reads the context
            // gets a real one under Robolectric.
            CompositionLocalProvider(LocalContext provides Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) {
                // The flows hold the question, then nulls and false for the rest; the lambdas do
                // nothing, since only the drawing is checked.
                GuildQuestionSidebar(MutableStateFlow(question), MutableStateFlow(null), MutableStateFlow(null), MutableStateFlow(false),
                    true, false, {}, {}, {}, {}, {})
            }
        }
        scene.render()
        listOf("Should the guild make it?", "Members decide.").forEach { text ->
            val brightness = scene.brightness(text)
            // brightness is a range; a spread above 300 between its ends counts as readable text,
            // and the message shows the range if it fails.
            assertTrue("$text: $brightness", brightness.last - brightness.first > 300)
        }
        // Closes the scene once both texts are checked.
        scene.close()
    }
}
