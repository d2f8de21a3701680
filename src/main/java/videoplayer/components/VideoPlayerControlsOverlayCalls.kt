package videoplayer.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.player.VideoPlayerConfig
import app.player.VideoPlayerState

/** The overlay in the screen's form: the CTA's focus is the screen's sheet state. */
@Composable
fun VideoPlayerScreenControlsOverlay(
    videoPlayerConfigModel: VideoPlayerConfig,
    onSheetOpenChange: (Boolean) -> Unit,
    navToPIF: (String) -> Unit,
) = VideoPlayerScreenControlsOverlay(config = videoPlayerConfigModel, setCtaButtonFocus = onSheetOpenChange, navToPIF = navToPIF)

/** The pause-screen merch image, shown while the controls are up and playback is paused, unless [loading]. */
@Composable
fun CtaButton(pauseScreenAdPath: String, loading: Boolean) = VideoMerchOverlay(cloudinaryId = pauseScreenAdPath, visible = loading)

/** The ad badge in the overlay's form, which hands over its box scope. */
@Composable
fun AdOverlay(boxScope: BoxScope, state: VideoPlayerState, badgeText: String) = boxScope.AdOverlay(state, badgeText)
