/*
 * A serializable Rail holding a list of videos and an optional title.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("BasicVideoRail")
data class BasicVideoRail(
    val title: String? = null,
    val videos: List<BasicVideo>
) : Rail
