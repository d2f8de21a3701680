/*
 * Holds the metadata for one playable video: ad settings, identifiers, episode and series details,
 * source URLs, timing and scene data. Most fields are nullable and default to null, so a partly
 * known item can be built or decoded. Duration is stored in seconds and also exposed in
 * milliseconds.
 */
package com.ixdetix.videoplayer.domain.entity

import com.ixdetix.analytics.util.AdType
import com.ixdetix.common.model.data.ProjectType
import com.ixdetix.common.model.data.SceneData
import datetime.DateTime
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import quality.qualityFromSize

/**
 * The generated serializer treats every property with a default as optional input.
 */
@Serializable
data class VideoContent(
    val airDate: DateTime? = null,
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
     * Computed on each read and has no backing field, so it is not serialized; 90 seconds gives
     * 90000.
     */
    val videoDurationMs: Long
        get() = TimeUnit.SECONDS.toMillis(videoDurationSeconds.toLong())

    /**
     * Outside the class, calling withSize needs the companion in scope, for example
     * with(VideoContent) { item.withSize(w, h) }.
     */
    companion object {
        // Copy with the quality derived from the given video size.
        fun VideoContent.withSize(width: Int, height: Int): VideoContent {
            // The receiver is unchanged, and every field except quality carries over.
            return copy(
                quality = qualityFromSize(width, height)
            )
        }
    }
}
