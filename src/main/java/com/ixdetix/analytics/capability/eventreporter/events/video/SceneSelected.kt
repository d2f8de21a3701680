/*
 * Holds one scene-selection event as an immutable data class that kotlinx.serialization converts
 * to and from JSON, mapping several camelCase properties to snake_case keys.
 */
package com.ixdetix.analytics.capability.eventreporter.events.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The method, position, sceneId and sceneName properties have no defaults, so they are required
 * when decoding; every other property is nullable, defaults to null and may be absent.
 */
@Serializable
public data class SceneSelected(
    val bitrate: Int? = null,
    @SerialName("content_asset_id")
    val contentAssetId: String? = null,
    @SerialName("content_asset_ids")
    val contentAssetsIds: List<String>? = null,
    val framerate: Double? = null,
    val method: String,
    val position: Int,
    @SerialName("scene_id")
    val sceneId: String,
    @SerialName("scene_name")
    val sceneName: String,
    @SerialName("session_id")
    val sessionId: String? = null,
    @SerialName("video_player")
    val videoPlayer: String? = null
)
