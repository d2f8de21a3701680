/*
 * Models a kotlinx-serializable event payload for a finished video ad, carrying optional ad, pod
 * and locale details plus a session id; its type string comes from a fixed event name.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.AdLoadType
import com.ixdetix.analytics.util.AdType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps properties to snake_case keys, and unannotated ones keep their Kotlin names;
 * sessionId alone has no default, so every instance must supply it.
 */
@Serializable
data class VideoAdCompletedEvent(
    @SerialName(value = "asset_id")
    val assetId: String? = null,
    @SerialName(value = "audio_locale")
    val audioLocale: String? = null,
    @SerialName(value = "caption_locale")
    val captionLocale: String? = null,
    val content: String? = null,
    @SerialName(value = "load_type")
    val loadType: AdLoadType? = null,
    @SerialName(value = "pod_id")
    val podId: String? = null,
    @SerialName(value = "pod_length")
    val podLength: Int? = null,
    @SerialName(value = "pod_position")
    val podPosition: Int? = null,
    val position: Int? = null,
    val publisher: String? = null,
    val quartile: Int? = null,
    @SerialName(value = "session_id")
    val sessionId: String,
    val title: String? = null,
    @SerialName(value = "total_length")
    val totalLength: Int? = null,
    val type: AdType? = null,
) : VideoEvent() {
    fun eventName(): String = "Video Ad Completed"

    /**
     * Delegates to eventName, so both return the same constant.
     */
    override fun getType(): String = eventName()
}
