/*
 * Describes one playable video item as a serializable immutable value, where most fields are
 * nullable and default to null so a payload may omit them. Duration in milliseconds is derived
 * from the seconds field, and a companion extension returns an adjusted copy.
 */
package app.player

import analytics.video.AdType
import analytics.video.videoQuality
import app.model.SceneData
import app.model.ProjectType
import kotlinx.datetime.LocalDateTime as ReleaseDate
import kotlinx.serialization.Serializable
import java.util.concurrent.TimeUnit

/**
 * Absent keys take the constructor defaults, so isTrailerM3U8, startPositionMs,
 * videoDurationSeconds and scenesData become false, 0, 0 and an empty list rather than null.
 */
@Serializable
data class VideoContent(
    val airDate: ReleaseDate? = null,
    val adAssetID: String? = null,
    val adAssetIDs: List<String>? = null,
    val adEnabled: Boolean? = null,
    val adPodId: String? = null,
    val adPodIds: String? = null,
    val adType: AdType? = null,
    val contentId: String? = null,
    val contentIds: List<String>? = null,
    val contentSlug: String? = null,
    val contentType: String? = null,
    val coverImageUrl: String? = null,
    val creator: String? = null,
    val credits: Int? = null,
    val description: String? = null,
    val episodeNumber: Int? = null,
    val episodeTitle: String? = null,
    val genre: String? = null,
    val introEndTime: Int? = null,
    val introStartTime: Int? = null,
    val isFullEpisode: Boolean? = null,
    val isLiveStream: Boolean? = null,
    val isTrailerM3U8: Boolean = false,
    val keywords: List<String>? = null,
    val projectType: ProjectType? = null,
    val podId: String? = null,
    val podIds: List<String>? = null,
    val quality: String? = null,
    val seasonId: String? = null,
    val seasonNumber: Int? = null,
    val seriesId: String? = null,
    val seriesTitle: String? = null,
    val shortDescription: String? = null,
    val sourceUrl: String? = null,
    val startPositionMs: Long = 0L,
    val videoDurationSeconds: Int = 0,
    val vmapUrl: String? = null,
    val scenesData: List<SceneData> = emptyList()
) {
    /**
     * Recomputed on each read from videoDurationSeconds, for example 90 seconds gives 90000;
     * converting as Long keeps the product from overflowing Int.
     */
    val videoDurationMillis: Long
        get() = TimeUnit.SECONDS.toMillis(videoDurationSeconds.toLong())

    /**
     * The extension lives in the companion, so it is called where the companion is in scope or
     * imported; it reads its arguments, not this instance's intro fields.
     */
    companion object {
        /** Returns a copy whose [quality] is derived from the two given values. */
        fun VideoContent.withDefaults(
            introEndTime: Int,
            introStartTime: Int
        ): VideoContent = copy(
            quality = videoQuality(introEndTime, introStartTime)
        )
    }
}
