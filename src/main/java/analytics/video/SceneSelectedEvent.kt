/*
 * Reports a scene being picked as an analytics event; toMap copies the ten fields, unchanged, into
 * a SceneSelected and flattens it with kotlinx Properties.
 */
package analytics.video

import com.ixdetix.analytics.capability.eventreporter.events.video.SceneSelected
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

data class SceneSelectedEvent(
    val bitrate: Int?,
    val contentAssetId: String?,
    val contentAssetsIds: List<String>?,
    val framerate: Double?,
    val method: String,
    val position: Int,
    val sceneId: String,
    val sceneName: String,
    val sessionId: String?,
    val videoPlayer: String?
) : AnalyticsEvent() {
    override fun eventName(): String = "Scene Selected"
    /**
     * Arguments are positional, so their order must follow the SceneSelected constructor;
     * Properties spreads the contentAssetsIds list over indexed keys.
     */
    override fun toMap(): Map<String, Any?> = Properties.encodeToMap(
        SceneSelected(
            bitrate,
            contentAssetId,
            contentAssetsIds,
            framerate,
            method,
            position,
            sceneId,
            sceneName,
            sessionId,
            videoPlayer
        )
    )
}
