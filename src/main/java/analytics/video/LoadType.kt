package analytics.video

import app.analytics.video.VideoAdLoadType

/** How the ads of a video are loaded. */
enum class LoadType {
    Dynamic;

    fun toVideoAdLoadType(): VideoAdLoadType = VideoAdLoadType.valueOf(name)
}
