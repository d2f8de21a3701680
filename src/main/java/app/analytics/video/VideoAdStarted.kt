/*
 * Defines a kotlinx.serialization payload for a video ad start event. Every property is nullable
 * and defaults to null, so any subset of fields can be encoded or decoded. Snake_case wire names
 * map onto camelCase properties. The class-level serial name acts as the type discriminator when
 * the class is encoded polymorphically. equals, hashCode and toString are written by hand over the
 * same fifteen properties, so adding a property means updating all three as well as the
 * constructor.
 */
package app.analytics.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.video.VideoAdStarted")
public class VideoAdStarted(
    @SerialName("asset_id")
    public val assetId: String? = null,
    @SerialName("audio_locale")
    public val audioLocale: String? = null,
    @SerialName("caption_locale")
    public val captionLocale: String? = null,
    public val content: String? = null,
    @SerialName("load_type")
    public val loadType: VideoAdLoadType? = null,
    @SerialName("pod_id")
    public val podId: String? = null,
    @SerialName("pod_length")
    public val podLength: Int? = null,
    @SerialName("pod_position")
    public val podPosition: Int? = null,
    public val position: Int? = null,
    public val publisher: String? = null,
    public val quartile: Int? = null,
    @SerialName("session_id")
    public val sessionId: String? = null,
    public val title: String? = null,
    @SerialName("total_length")
    public val totalLength: Int? = null,
    public val type: VideoAdType? = null,
) {
    /**
     * Compares by value across all fields in constructor order, returning at the first mismatch.
     * Two nulls in the same field count as equal, and the enum fields compare by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoAdStarted) return false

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

        return true
    }

    /**
     * Folds each field with multiplier 31 in the same order equals checks them, with null adding 0
     * and arithmetic wrapping on Int overflow. For example, an instance with only assetId "a" set
     * hashes to "a".hashCode() times 31 to the fourteenth power.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (assetId?.hashCode() ?: 0)
        result = 31 * result + (audioLocale?.hashCode() ?: 0)
        result = 31 * result + (captionLocale?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (loadType?.hashCode() ?: 0)
        result = 31 * result + (podId?.hashCode() ?: 0)
        result = 31 * result + (podLength?.hashCode() ?: 0)
        result = 31 * result + (podPosition?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (publisher?.hashCode() ?: 0)
        result = 31 * result + (quartile?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (totalLength?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    /**
     * Null fields are interpolated as the text "null".
     */
    override fun toString(): String {
        return "VideoAdStarted(assetId=$assetId, audioLocale=$audioLocale, captionLocale=$captionLocale, content=$content, loadType=$loadType, podId=$podId, podLength=$podLength, podPosition=$podPosition, position=$position, publisher=$publisher, quartile=$quartile, sessionId=$sessionId, title=$title, totalLength=$totalLength, type=$type)"
    }
}
