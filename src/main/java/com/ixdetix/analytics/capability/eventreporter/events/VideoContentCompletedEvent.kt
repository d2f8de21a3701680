/*
 * Describes one video event as a serializable record: each constructor property maps to a
 * snake_case JSON key, and the VideoEvent base is given the fixed type label "Video Content
 * Completed".
 */
package com.ixdetix.analytics.capability.eventreporter.events

import datetime.DateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, properties with a null default may be missing from the input; a missing key for
 * any property without a default makes decoding fail.
 */
@Serializable
data class VideoContentCompletedEvent(
    @SerialName("airdate") val airdate: DateTime,
    @SerialName("asset_id") val assetID: String,
    @SerialName("audio_locale") val audioLocale: String? = null,
    @SerialName("bitrate") val bitrate: Int,
    @SerialName("caption_locale") val captionLocale: String? = null,
    @SerialName("channel") val channel: String? = null,
    @SerialName("description") val description: String,
    @SerialName("episode") val episode: String,
    @SerialName("framerate") val framerate: Double,
    @SerialName("full_episode") val fullEpisode: Boolean? = null,
    @SerialName("genre") val genre: String? = null,
    @SerialName("keywords") val keywords: List<String>? = null,
    @SerialName("livestream") val livestream: Boolean,
    @SerialName("pod_id") val podId: String? = null,
    @SerialName("position") val position: Int,
    @SerialName("program") val program: String,
    @SerialName("publisher") val publisher: String,
    @SerialName("season") val season: String,
    @SerialName("session_id") val sessionId: String,
    @SerialName("title") val title: String,
    @SerialName("total_length") val totalLength: Int,
    @SerialName("video_player") val videoPlayer: String? = null,
) : VideoEvent() {
    /**
     * Computed on each access with no backing field, so every instance reports the same label.
     */
    override val type: String get() = "Video Content Completed"
}
