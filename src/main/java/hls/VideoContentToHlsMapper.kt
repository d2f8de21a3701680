/*
 * Builds a Media3 MediaItem for HLS playback from a VideoContent. toMediaItem sets the stream URI
 * and, when a VMAP URL is present, an ads configuration whose URL carries the experiment
 * overrides. createMediaSource2 passes that item through an HlsMediaSource factory with chunkless
 * preparation enabled, then copies the source's media item and adds the M3U8 MIME type and the
 * title, subtitle, description and artwork metadata. Only that MediaItem is returned; the
 * HlsMediaSource is not kept.
 */
package hls

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import app.experiments.DynamicAdInsertionConfig
import app.player.VideoContent
import logging.LoggerFactory

class VideoContentToHlsMapper(
    private val dataSourceFactory: DataSource.Factory,
    private val experimentDynamicAds: DynamicAdInsertionConfig,
) {

    @OptIn(UnstableApi::class)
    private fun toMediaItem(video: VideoContent): MediaItem {
        val mediaItem = MediaItem.Builder()
            .setUri(video.sourceUrl ?: "")

        video.vmapUrl?.also {
            // Each override is joined with "&", so it is added as further query parameters after
            // the stored VMAP URL.
            val vmapUrl = buildString {
                append(it)
                experimentDynamicAds.getOverrideSkippable()?.let { append("&$it") }
                experimentDynamicAds.getOverridePosition()?.let { append("&$it") }
                // takeIf passes only true, so "&test" is added only when rate limiting is
                // disabled.
                experimentDynamicAds.isRateLimitingDisabled().takeIf { it }?.let { append("&test") }
            }
            logger.debug { "Using VMAP from URL: $vmapUrl" }
            // The config is attached to the builder; without a vmapUrl the item has no ads
            // configuration.
            MediaItem.AdsConfiguration.Builder(Uri.parse(vmapUrl))
                .build()
                .also(mediaItem::setAdsConfiguration)
        }

        return mediaItem
            .build()
    }

    @OptIn(UnstableApi::class)
    fun createMediaSource2(video: VideoContent): MediaItem {

        val metadata = MediaMetadata.Builder()
            .setTitle(video.seriesTitle)
            .setSubtitle(video.episodeTitle)
            .setDescription(video.description)
            .setArtworkUri(Uri.parse(video.coverImageUrl ?: ""))
            .build()

        val hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .setAllowChunklessPreparation(true)
            .createMediaSource(toMediaItem(video))

        // buildUpon copies the item the source was created from, so the URI and ads config from
        // toMediaItem are kept.
        return hlsMediaSource.mediaItem.buildUpon()
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setMediaMetadata(metadata)
            .build()
    }

    companion object {
        private val logger = LoggerFactory.getLogger("VideoContentToHlsMediaItemMapper")
    }
}
