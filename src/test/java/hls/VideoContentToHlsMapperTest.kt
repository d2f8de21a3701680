/*
 * Checks that VideoContentToHlsMapper builds an HLS media item from VideoContent. It carries the
 * titles into the item's metadata and appends the ad-insertion config's overrides to the VMAP URL.
 * The mapper helper supplies an empty DataSource factory and a config whose three answers come
 * from its parameters.
 */
package hls

import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DataSource
import app.experiments.DynamicAdInsertionConfig
import app.player.VideoContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoContentToHlsMapperTest {
    private fun mapper(skippable: String?, position: String?, test: Boolean) = VideoContentToHlsMapper(
        object : DataSource.Factory {
            override fun createDataSource() = object : DataSource {}
        },
        object : DynamicAdInsertionConfig {
            override fun isRateLimitingDisabled() = test
            override fun getOverrideSkippable() = skippable
            override fun getOverridePosition() = position
        },
    )

    @Test
    fun itemIsHlsWithItsMetadataAndTheExperimentsAdParameters() {
        val content = VideoContent(
            sourceUrl = "https://media.test/master.m3u8", vmapUrl = "https://ads.test/vmap?a=1",
            seriesTitle = "Series", episodeTitle = "Episode", description = "About",
        )
        val item = mapper("skippable=1", null, true).createMediaSource2(content)
        assertEquals(MimeTypes.APPLICATION_M3U8, item.localConfiguration!!.mimeType)
        // With skippable "skippable=1", no position and rate limiting disabled, the existing a=1
        // query is followed by &skippable=1 and then &test; the null position adds nothing.
        assertEquals("https://ads.test/vmap?a=1&skippable=1&test", item.localConfiguration!!.adsConfiguration!!.adTagUri.toString())
        assertEquals("Series", item.mediaMetadata.title)
        assertEquals("Episode", item.mediaMetadata.subtitle)

        val withoutAds = mapper(null, null, false).createMediaSource2(content.copy(vmapUrl = null))
        // Without a VMAP URL, the item has no ads configuration at all.
        assertNull(withoutAds.localConfiguration!!.adsConfiguration)
    }
}
