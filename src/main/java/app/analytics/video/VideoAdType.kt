/*
 * Enumerates an ad's placement relative to content; constants serialize by their Kotlin names.
 */
package app.analytics.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.video.VideoAdType")
public enum class VideoAdType { PreRoll, MidRoll, PostRoll }
