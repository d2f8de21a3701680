/*
 * Tests the countdown split and the CountdownBanner composable. The first test checks the keys and
 * digits that toCountdownValues produces for a fixed offset from now. The second renders the
 * banner in an ImageComposeScene, reads its texts through the semantics tree, and changes the date
 * state to check that the shown day count follows. Both tests read the wall clock, so they allow
 * for time passing while they run.
 */
package countdown.banner

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resources2.StringIds
import app.util.fromEpochMillis
import app.util.now
import app.util.toEpochMillis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountdownBannerTest {
    @Test
    fun splitsTheRemainingTimeIntoDaysHoursMinutesAndSeconds() {
        // 1 day, 2 hours, 3 minutes and 4 seconds from now
        val values = fromEpochMillis(now().toEpochMillis() + 93_784_000L).toCountdownValues()
        // The map's keys must come in days, hours, minutes, seconds order.
        assertEquals(listOf(StringIds.days_label, StringIds.hrs_label, StringIds.mns_label, StringIds.secs_label), values.keys.toList())
        assertEquals(listOf("1", "2", "3"), values.values.take(3))
        // A second boundary may pass while the test runs.
        assertTrue(values[StringIds.secs_label] in listOf("3", "4"))
    }

    /** A banner that stays on screen with another date (the hero carousel's next item) counts down to the new date. */
    @Test
    fun anotherDateRestartsTheCountdown() {
        // The extra 600,000 ms (10 minutes) keeps the whole-day count at the given number while
        // the test runs.
        fun inDays(days: Long) = fromEpochMillis(now().toEpochMillis() + days * 86_400_000L + 600_000L)
        var date by mutableStateOf(inDays(2))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val scene = ImageComposeScene(400, 300) {
            // The activity is supplied as LocalContext for the banner's composition.
            CompositionLocalProvider(LocalContext provides activity) { CountdownBanner(date) }
        }
        fun days(): String? {
            fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
            val texts = scene.semanticsOwners.flatMap { walk(it.unmergedRootSemanticsNode) }
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
            // The day count is the text just before the days label; if the label is missing,
            // indexOf gives -1, getOrNull(-2) gives null, and the polling goes on.
            return texts.getOrNull(texts.indexOf(activity.getString(StringIds.days_label)) - 1)
        }
        // Polls up to 50 times at 100 ms (about 5 s), re-rendering until the shown count matches.
        repeat(50) { if (days() != "2") { Thread.sleep(100); scene.render() } }
        assertEquals("2", days())
        date = inDays(5)
        repeat(50) { if (days() != "5") { Thread.sleep(100); scene.render() } }
        val shown = days()
        // The scene is closed before the assert, so a failing assert does not leave it open.
        scene.close()
        assertEquals("5", shown)
    }
}
