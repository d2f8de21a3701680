package analytics.video

import app.analytics.video.VideoAdType

/** Where the ad that plays sits in the video; [value] is how the events report it. */
enum class AdType(val value: VideoAdType) {
    PreRoll(VideoAdType.PreRoll),
    MidRoll(VideoAdType.MidRoll),
    PostRoll(VideoAdType.PostRoll),
}
