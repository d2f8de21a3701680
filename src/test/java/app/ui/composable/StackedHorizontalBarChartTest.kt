/*
 * Renders the bar chart at scores 100 and 0. It counts the pixels that exactly match the Pass
 * tier's fill colour to show that the fill follows the score.
 */
package app.ui.composable

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.toArgb
import app.guild.sidebar.colorOf
import app.model.TierType
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StackedHorizontalBarChartTest {
    /** The results bar is filled as far as the score: a score of 0 leaves only the track, unlike 100. */
    @Test
    fun aScoreOfZeroLeavesTheTrackEmpty() {
        val fill = TierType.Pass.colorOf()
        fun filled(score: Int): Int {
            val scene = ImageComposeScene(300, 100) { StackedHorizontalBarChart(value = score, fill = fill) }
            // 31 frames are rendered at 100 ms steps, up to 3 s, and only the last is kept, so any
            // fill animation has settled before counting.
            val bitmap = Bitmap.makeFromImage((0..30).map { scene.render(it * 100_000_000L) }.last())
            scene.close()
            // Counts matching pixels over the whole 300 × 100 scene, 30,000 in all.
            return (0 until 300).sumOf { x -> (0 until 100).count { y -> bitmap.getColor(x, y) == fill.toArgb() } }
        }
        assertTrue(filled(100) > 1000)
        assertEquals(0, filled(0))
    }
}
