/*
 * Fills three state flows (title, blurb and share URL) for one project slug, and resolves a
 * pay-it-forward link and a background image URL. Values from the ProjectUrlConfig win when
 * present; otherwise the GraphQlClient flows or string resources fill in. Each load call launches
 * its own collector in viewModelScope, so collection stops when the ViewModel is cleared. Calling
 * a load twice leaves two collectors writing the same state.
 */
package app.theater

import analytics.ValueListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.GraphQlClient
import app.asset.AssetConfigModule
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.cloudinary.CloudinaryClient
import app.experiments.ProjectUrlConfig
import app.qrcode2.QrCodeManager
import app.referral.ReferralEvent
import app.resources.StringProvider
import app.resources2.StringIds
import app.telemetry.CoroutineExceptionHandlers
import app.util.ensureHttps
import config.ApplicationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PayItForwardViewModel(
    private val experimentPif: ProjectUrlConfig,
    private val pifUseCase: GraphQlClient,
    private val qrCodeManager: QrCodeManager,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val pifAnalytics: ValueListener,
    private val applicationType: ApplicationType,
    private val cloudinary: CloudinaryClient,
    private val stringResource: StringProvider,
) : ViewModel() {

    private val titleState = MutableStateFlow("")
    val title: StateFlow<String> = titleState

    private val shareUrlState: MutableStateFlow<String?> = MutableStateFlow(null)
    val shareUrl: StateFlow<String?> = shareUrlState

    private val blurbState: MutableStateFlow<String?> = MutableStateFlow(null)
    val blurb: StateFlow<String?> = blurbState

    /**
     * Hands the UI a bound reference to QrCodeManager.toBitmap, so it can draw QR codes without
     * holding the manager itself.
     */
    val qrBitmapFunction: suspend (String, Boolean) -> Any? = qrCodeManager::toBitmap

    fun resolvePifUrl(projectSlug: String): String {
        // The config value wins; the literal is only used when it returns null.
        return experimentPif.pifUrl(projectSlug) ?: "studio.example/pay-it-forward"
    }

    fun resolveBackgroundUrl(projectSlug: String): String? {
        // A configured image id becomes a URL through cloudinary. Without one, the asset config
        // URL at the default limited dimension is used, which may still be null.
        return experimentPif.backgroundImageId(projectSlug)?.let { cloudinary.imageUrl(it) }
            ?: assetConfigUseCase.getAssetUrl(AssetKey.PIF_BACKGROUND, AssetConfigModule.defaultLimitedDimension)
    }

    fun loadTitle(projectSlug: String) {
        // This project shows a generic title instead of one built from the project's name.
        if (projectSlug == "for-your-consideration") {
            titleState.value = stringResource.getString(StringIds.pif_screen_title_generic)
            return
        }
        val titleRes = StringIds.pif_screen_title_basic
        // Null emissions are skipped, so the title keeps its last value, or the initial empty
        // string.
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            pifUseCase.projectTitle(projectSlug).collect { projectTitle ->
                if (projectTitle != null) {
                    titleState.value = stringResource.formatString(titleRes, projectTitle)
                }
            }
        }
    }

    fun loadBlurb(projectSlug: String) = viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
        // A null blurb becomes the default string, so after the first emission the state is never
        // null.
        pifUseCase.watch(projectSlug).collect { blurb ->
            blurbState.value = blurb ?: stringResource.getString(StringIds.pif_blurb)
        }
    }

    fun loadShareUrl(projectSlug: String) {
        // The return inside also leaves loadShareUrl itself, so a configured URL skips the query.
        experimentPif.shareUrl(projectSlug)?.also {
            setShareUrl(it)
            return
        }

        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            pifUseCase.query(projectSlug).collect { shareUrl ->
                if (shareUrl != null) {
                    setShareUrl(shareUrl)
                }
            }
        }
    }

    private fun setShareUrl(shareUrl: String) {
        // For example, shareUrl "a.example/p" becomes ensureHttps of it plus "?utm_source=" and
        // the platform name.
        shareUrlState.value = "${shareUrl.ensureHttps()}?utm_source=${applicationType.platformName}"
    }

    fun trackTheaterOpened(cta: String?, previousScreen: String, theaterSlug: String) {
        // cta is sent as source and previousScreen as destination.
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            pifAnalytics.onValue(
                ReferralEvent.ReferralPromptViewed(
                    source = cta,
                    destination = previousScreen,
                    detail = theaterSlug
                )
            )
        }
    }
}
