package app.player2

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.model.EventType
import app.model.SidebarVisibility
import ui.sidebar.QRCodeSidebar
import ui.sidebar.SidebarOverlay
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The episode player as the navigation graph opens it: the route's arguments, in the screen's
 * order, go on to the screen, which takes its view models from Koin. The end-of-asset screen calls [onClickRestart] from
 * an IO thread: it navigates on the main one.
 */
@Composable
fun VideoPlayerAndroidScreen(
    guid: String,
    eventType: EventType,
    theaterId: String,
    autoplay: Boolean,
    isLive: Boolean,
    onCtaClick: (ctaText: String) -> Unit,
    onClickRestart: () -> Unit,
) = VideoPlayerAndroidScreen(
    playlistStartGuid = guid,
    contentType = eventType,
    theaterSlug = theaterId,
    autoPlay = autoplay,
    muted = isLive,
    navToPIF = onCtaClick,
    onNavBack = { MainScope().launch { onClickRestart() } },
)

/** The sidebar overlay in the form the player calls it. */
@Composable
fun SidebarOverlay(
    sidebarState: SidebarVisibility,
    onDismissTapped: () -> Unit,
    sidebarContent: @Composable BoxScope.() -> Unit,
) = SidebarOverlay(visibility = sidebarState, onDismiss = onDismissTapped, content = sidebarContent)

/** The QR code sidebar in the form the player calls it: the code is made by [imageLoader]. */
@Composable
fun BoxScope.QRCodeSidebar(
    icon: Int,
    title: String?,
    bodyText: String?,
    registerAtText: String,
    qrCodeUrl: String?,
    userVisibleUrl: String?,
    imageLoader: suspend (String, Boolean) -> Bitmap?,
) = QRCodeSidebar(
    iconRes = icon,
    title = title,
    subtitle = bodyText,
    positiveLabel = registerAtText,
    downloadLink = qrCodeUrl,
    additionalInfo = userVisibleUrl,
    qrCodeGenerator = { url, dark -> checkNotNull(imageLoader(url, dark)) },
)

/** A CTA without an icon category takes the default icon. */
fun findPhotonInfo(category: String?): Int = app.ui.text.findPhotonInfo(category.orEmpty())
