/*
 * Describes a video ad start as a serializable event whose fifteen properties are all optional and
 * default to null, so any subset can be set; SerialName maps the multiword ones to snake_case
 * keys. It extends VideoEvent with a fixed event name and supplies equals, hashCode and toString
 * that all walk the same fields in the same order, giving the class value semantics instead of
 * identity.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.AdLoadType
import com.ixdetix.analytics.util.AdType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event indicating the start of a video ad.
 */
@Serializable
class VideoAdStartedEvent(
    @SerialName("asset_id") val assetId: String? = null,
    @SerialName("audio_locale") val audioLocale: String? = null,
    @SerialName("caption_locale") val captionLocale: String? = null,
    val content: String? = null,
    @SerialName("load_type") val loadType: AdLoadType? = null,
    @SerialName("pod_id") val podId: String? = null,
    @SerialName("pod_length") val podLength: Int? = null,
    @SerialName("pod_position") val podPosition: Int? = null,
    val position: Int? = null,
    val publisher: String? = null,
    val quartile: Int? = null,
    @SerialName("session_id") val sessionId: String? = null,
    val title: String? = null,
    @SerialName("total_length") val totalLength: Int? = null,
    val type: AdType? = null
) : VideoEvent() {
    /**
     * Returns the same name for every instance, whatever its field values.
     */
    override fun getType(): String = "Video Ad Started"

    override fun equals(other: Any?): Boolean {
        // The same reference short-circuits the field-by-field comparison.
        if (this === other) return true
        // Rejects null and other types; the is check also smart-casts other so its fields can be
        // read below.
        if (other !is VideoAdStartedEvent) return false

        // Fields compare with ==, so two nulls match and a null never matches a value.
        if (assetId != other.assetId) return false
        if (audioLocale != other.audioLocale) return false
        if (captionLocale != other.captionLocale) return false
        if (content != other.content) return false
        if (loadType != other.loadType) return false
        if (podId != other.podId) return false
        if (podLength != other.podLength) return false
        if (podPosition != other.podPosition) return false
        if (position != other.position) return false
        if (publisher != other.publisher) return false
        if (quartile != other.quartile) return false
        if (sessionId != other.sessionId) return false
        if (title != other.title) return false
        if (totalLength != other.totalLength) return false
        if (type != other.type) return false

        // Reached only when all fifteen fields match.
        return true
    }

    /**
     * Uses the same fields as equals, so equal events hash alike.
     */
    override fun hashCode(): Int {
        // Kotlin's nullable hashCode yields 0 for null, so an event with every field unset hashes
        // to 0: each step computes 31 * 0 + 0.
        var result = assetId.hashCode()
        result = 31 * result + audioLocale.hashCode()
        result = 31 * result + captionLocale.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + loadType.hashCode()
        result = 31 * result + podId.hashCode()
        result = 31 * result + podLength.hashCode()
        result = 31 * result + podPosition.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + publisher.hashCode()
        result = 31 * result + quartile.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + totalLength.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Null fields print as "null", as in VideoAdStartedEvent(assetId=null, ...).
     */
    override fun toString(): String =
        "VideoAdStartedEvent(" +
            "assetId=$assetId, " +
            "audioLocale=$audioLocale, " +
            "captionLocale=$captionLocale, " +
            "content=$content, " +
            "loadType=$loadType, " +
            "podId=$podId, " +
            "podLength=$podLength, " +
            "podPosition=$podPosition, " +
            "position=$position, " +
            "publisher=$publisher, " +
            "quartile=$quartile, " +
            "sessionId=$sessionId, " +
            "title=$title, " +
            "totalLength=$totalLength, " +
            "type=$type)"
}
