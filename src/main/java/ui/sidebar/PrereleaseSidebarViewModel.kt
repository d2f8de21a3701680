/*
 * Builds the sidebar's display data once, when the view model is created, from string resources
 * and experiment config. It also exposes the QR manager's bitmap function for the composable to
 * call.
 */
package ui.sidebar

import androidx.lifecycle.ViewModel
import android.graphics.Bitmap
import app.experiments.PlaceholderConfig
import app.qrcode2.QrCodeManager
import app.resources.StringProvider
import app.resources2.StringIds

class PrereleaseSidebarViewModel(
    stringResource: StringProvider,
    private val qrCodeManager: QrCodeManager,
    experimentPlaceholderEpisodes: PlaceholderConfig
) : ViewModel() {
    /**
     * Pull in QR code generating lambda from the QR code manager class and expose it
     */
    val qrCodeGenerator: suspend (String, Boolean) -> Bitmap = qrCodeManager::toBitmap

    /**
     * Computed at construction, so later config changes are not picked up. A null config value
     * falls back to a built-in default, for both the QR target and the shown address.
     */
    val experimentData = PrereleaseOverlayExperimentData(
        ctaBlurb = stringResource.getString(StringIds.placeholder_episode_cta_blurb),
        detailBlurb = stringResource.getString(StringIds.placeholder_episode_detail_blurb),
        qrCodeUrl = experimentPlaceholderEpisodes.qrCodeUrl ?: "https://www.streaming-app.example/app",
        userVisibleUrl = experimentPlaceholderEpisodes.userVisibleUrl ?: "streaming-app.example/app",
    )
}
