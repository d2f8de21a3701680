package app.analytics.video

import kotlinx.serialization.Serializable

/** How an ad was loaded into the stream, as the ad events report it. */
@Serializable
enum class VideoAdLoadType { Dynamic }
