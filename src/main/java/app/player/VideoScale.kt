package app.player

import androidx.media3.common.C

/**
 * How the video fills the player: whole, or cropped to fill it.
 */
enum class VideoScale {
    Fit,
    FitWithCropping;

    fun toPlayerScalingMode(): Int = when (this) {
        Fit -> C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        FitWithCropping -> C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }
}
