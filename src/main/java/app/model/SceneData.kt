/*
 * A serializable scene of a video, with its time span, thumbnail and the viewer's favorite and
 * reaction state.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default -1 index and times mark an unset scene.
 */
@Serializable
@SerialName("com.ixdetix.common.model.data.SceneData")
data class SceneData(
    val index: Int = -1,
    val id: String = "",
    val title: String = "",
    val thumbnail: String = "",
    val startTime: Int = -1,
    val endTime: Int = -1,
    val favorite: Boolean = false,
    val myReactionCount: Int = 0
)
