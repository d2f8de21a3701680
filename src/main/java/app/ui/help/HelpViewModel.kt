/*
 * Supplies the help screen's data: the session user as a StateFlow, help and contact URLs from the
 * help experiment with a fixed fallback, the background asset URL and a QR bitmap loader. Each
 * getter calls its source on every read and keeps no cached value, and formatHelpIds merges
 * segment config, the user id and the app version into one localized string.
 */
package app.ui.help

import app.account.SessionController
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import asset.defaultLimitedDimension
import config.AppConfig
import app.experiments.ExperimentHelp
import kotlinx.coroutines.flow.StateFlow
import app.model.User
import app.qrcode2.QrCodeManager
import app.resources2.StringIds
import segment.SegmentConfig
import app.resources.StringProvider

class HelpViewModel(
    private val qrCodeManager: QrCodeManager,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val experimentHelp: ExperimentHelp,
    private val stringResource: StringProvider,
    private val accountUseCase: SessionController,
    private val segmentConfig: SegmentConfig,
    private val applicationConfig: AppConfig
): ViewModel() {
    /**
     * A reference to the manager's toBitmap that is handed unchanged to the screen, which calls it
     * with the URL and a logo flag.
     */
    val qrBitmapLoader: suspend (url: String, isLogo: Boolean) -> Bitmap? = qrCodeManager::toBitmap

    val userFlow: StateFlow<User?>
        get() = accountUseCase.sessionFlow

    /**
     * A null value from the experiment falls back to the fixed help address; the contact URL uses
     * the same fallback.
     */
    val helpUrl: String
        get() = experimentHelp.helpUrl ?: "support.example/help"
    val helpContactUrl: String
        get() = experimentHelp.helpContactUrl ?: "support.example/help"

    val pifBackgroundUrl: String
        get() = assetConfigUseCase.getAssetUrl(
            key = AssetKey.PIF_BACKGROUND,
            limitedDimension = defaultLimitedDimension
        )

    fun formatHelpIds(user: User): String {
        val siteKey = segmentConfig.siteKey
        val uuid = user.uuid ?: ""
        val networkCode = segmentConfig.networkCode
        val versionName = applicationConfig.getVersionName()

        // The help_ids format receives its arguments in this order; a user without a uuid
        // contributes an empty string in that position.
        return stringResource.getString(StringIds.help_ids, siteKey, uuid, networkCode, versionName)
    }
}
