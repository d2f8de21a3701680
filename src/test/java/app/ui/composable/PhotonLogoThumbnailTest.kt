package app.ui.composable

import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import app.theme.BorderStyle
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.startServers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhotonLogoThumbnailTest {
    /** A banner tile that is not focused (the thin border style) shows its image, on a device that draws images unfocused. */
    @Test
    fun anUnfocusedTileShowsItsImage() {
        val scene = ImageComposeScene(width = 120, height = 120, density = Density(1f)) {
            PhotonLogoThumbnail(borderStyle = BorderStyle.Thin, url = System.getProperty("app.cloudinaryUrl") + "harbor-lights/poster")
        }
        // The image host's placeholder is a solid blue; the thumbnail's own background a faint grey
        fun shown(colour: Int) = (colour and 0xFF) > 80 && (colour and 0xFF) > (colour shr 16 and 0xFF) + 30
        fun centre() = Bitmap.makeFromImage(scene.render(System.nanoTime())).getColor(60, 60)
        for (i in 0 until 100) {
            if (shown(centre())) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(Integer.toHexString(centre()), shown(centre()))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
