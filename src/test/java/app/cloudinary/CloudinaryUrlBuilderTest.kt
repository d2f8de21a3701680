/*
 * Checks the URLs CloudinaryUrlBuilder makes for a 720 by 1280 mid-tier display. Each case is
 * compared with a full expected string: scaling, quality, flag prefix and fetch wrapping.
 */
package app.cloudinary

import testing.answering
import app.device.DeviceProfile
import app.device.DeviceTier
import app.device.DisplayInfo
import app.experiments.PifAttributionToastSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudinaryUrlBuilderTest {
    /** A 720p screen: two thirds of the 1080px width and 1920px height that the sizes are given for. */
    private val images = CloudinaryUrlBuilder(
        ii.a_2 { "http://images.test/" },
        object : DeviceProfile {
            override fun getDisplayInfo() = DisplayInfo(720, 1280, 320)
            override fun getTier() = DeviceTier.MidEnd
            override fun isLowPowerDevice() = false
            override fun isMemoryConstrained() = false
        },
        answering<PifAttributionToastSource> { if (it == "getPrefix") "flags/" else null },
    )

    @Test
    fun sizesAreScaledToTheScreenUnlessLazyAndOutsideImagesAreFetched() {
        // 300 times two thirds gives w_200. The quality setting is q_auto.
        assertEquals("http://images.test/image/upload/f_auto/q_auto/c_scale,w_200/v1/poster.jpg", images.getCroppedUrl("v1/poster.jpg", 300))
        // lazy keeps 300 unscaled, and lossless gives q_100 instead of q_auto.
        assertEquals("http://images.test/image/upload/f_auto/q_100/c_scale,h_300/poster", images.getResizedUrl("poster", 300, lazy = true, lossless = true))
        // The flag URL joins the "flags/" prefix and the code, and asks for a 32-high square PNG.
        assertEquals("http://images.test/image/upload/f_auto/q_auto/c_fill,h_32,ar_1:1/f_png/flags/US", images.getFlagUrl("US"))
        // An outside image is wrapped in a fetch URL with a square crop before its own address.
        assertEquals("http://images.test/image/fetch/c_crop,ar_1:1/https://example.test/a.png", images.getFetchUrl("https://example.test/a.png"))
    }
}
