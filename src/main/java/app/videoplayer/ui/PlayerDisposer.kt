/*
 * The DisposableEffect result that, on dispose, cancels the playback view model's lifecycle job
 * and then the featured view model's playback job.
 */
package app.videoplayer.ui

import androidx.compose.runtime.DisposableEffectResult

class PlayerDisposer(
    private val playbackViewModel: VideoPlaybackViewModel,
    private val featuredViewModel: FeaturedVideoViewModel
) : DisposableEffectResult {
    override fun dispose() {
        playbackViewModel.cancelLifecycleJob()
        featuredViewModel.cancelPlaybackJob()
    }
}
