/*
 * Starts playlist playback and theater loading once, then shows a loading indicator until the
 * first view model's status flow yields a config, after which it draws the main player content
 * with its controls overlay. When the second view model's playback lifecycle equals Paging.End, a
 * crossfade brings in the end-of-asset screen, whose QR callback fills local state that drives the
 * sidebar overlay. The first view model supplies config, player state, bitmap loader and cleanup,
 * and the second supplies only playback state. On disposal the first view model's use case is
 * cancelled.
 */
package app.player2

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.telvevia.TelveViaAndroidScreen
import app.model.ContentType
import app.model.QrCodeCta
import app.model.SidebarVisibility
import app.resources2.R
import app.theme.ThemeColors
import app.ui.composable.LoadingIndicator
import app.ui.text.StyleLocals
import app.ui.text.findPhotonInfo
import org.koin.androidx.compose.koinViewModel
import ui.sidebar.QRCodeSidebar
import ui.sidebar.SidebarOverlay
import videoplayer.components.VideoPlayerScreenControlsOverlay
import videoplayer.components.VideoPlayerScreenMainContent

/**
 * Both view models default to Koin-resolved instances, so a caller can pass its own.
 */
@Composable
fun VideoPlayerAndroidScreen(
    playlistStartGuid: String,
    contentType: ContentType,
    theaterSlug: String,
    autoPlay: Boolean,
    muted: Boolean,
    viewModel   : VideoPlayerViewModel = koinViewModel(),
    videoPlayerViewModel   : app.videoplayer.ui.VideoPlayerViewModel = koinViewModel(),
    navToPIF: (trickTreatGuid: String) -> Unit,
    onNavBack: () -> Unit,
) {
    // The value and its setter are passed separately, so both the main content and the controls
    // overlay can open or close the sheet.
    val (isSheetOpen, onSheetOpenChange) = remember {
        mutableStateOf(false)
    }

    // A null value here selects the loading indicator and a transparent background below.
    val playerConfigModel by viewModel.getTelveViaStatusFlow()
        .collectAsState()

    // The sidebar starts hidden and is shown only by the end-of-asset screen's QR callback, then
    // hidden again by the overlay's dismiss tap.
    var sidebarState by remember { mutableStateOf(SidebarVisibility.Hidden) }
    // This placeholder is replaced by that callback before it sets the sidebar visible.
    var qrCodeSidebarCta by remember { mutableStateOf(QrCodeCta("")) }

    // Keyed on Unit, so this runs once per entry into composition and parameter changes on
    // recomposition do not restart playback.
    LaunchedEffect(Unit) {
        viewModel.playPlaylist( playlistStartGuid, contentType, theaterSlug, autoPlay, muted, onNavBack )
        viewModel.loadTheater( theaterSlug )
    }

    // Use the theme background color once a config is available
    val themeBackgroundColor = if (playerConfigModel != null) {
        // Strips the leading '#', parses base 16 and ORs in an opaque alpha byte, so "#1A2B3C"
        // becomes 0xFF1A2B3C and "80112233" becomes 0xFF112233.
        try {
            Color(ThemeColors.hexBackground().removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            // Any parse failure, such as non-hex characters, lands here.
            Color.Black // Fallback when the theme color can't be parsed
        }
    } else {
        Color.Transparent
    }

    Box(modifier = Modifier.background(themeBackgroundColor).fillMaxSize()) {

        // Crossfade to the end-of-asset screen while the next video loads
        playerConfigModel?.let { config ->

            // Loading state of the next video
            val isNextVideoLoading = videoPlayerViewModel.playbackState.lifecycle == app.model.Paging.End
            // The crossfade duration is 0 on memory-constrained devices, so the switch there is
            // instant instead of a 300 ms fade.
            Crossfade(
                targetState = isNextVideoLoading,
                label = "End of Asset crossfade",
                animationSpec = tween(
                    durationMillis = if (StyleLocals.current.isMemoryConstrained()) 0 else 300
                )
            ) { isLoading ->
                when {
                    isLoading -> {
                        // Player state is read again each time this branch composes, so the
                        // next-item check reflects the current state.
                        val playerState = viewModel.getPlayerState()
                        // With a next item queued, the action advances in place; otherwise it
                        // leaves the screen through onNavBack.
                        val onNavigationAction: () -> Unit = if (playerState.hasNext()) {
                            playerState::playNextItem
                        } else {
                            onNavBack
                        }

                        // The QR callback stores the CTA before making the sidebar visible, so the
                        // sidebar's first frame reads the new CTA.
                        TelveViaAndroidScreen(
                            theaterSlug = theaterSlug,
                            videoContent = config.videoContent,
                            onNavigationAction = onNavigationAction,
                            sidebarVisibility = sidebarState,
                            onShowQrSidebar = { cta ->
                                qrCodeSidebarCta = cta
                                sidebarState = SidebarVisibility.Visible
                            }
                        )
                    }
                    else -> { /* Player is active and not loading, Crossfade shows nothing */ }
                }
            }

            // Main player content for the current config
            VideoPlayerScreenMainContent(
                contentType,
                theaterSlug,
                onNavBack,
                config,
                isSheetOpen,
                onSheetOpenChange,
                {
                    // Custom controls layer on top of the player
                    VideoPlayerScreenControlsOverlay(
                        videoPlayerConfigModel = config,
                        onSheetOpenChange = onSheetOpenChange,
                        navToPIF
                    )
                },
            )

        } ?: run {
            // Show loading when no config available
            LoadingIndicator()
        }

        // QR code sidebar overlay
        SidebarOverlay(
            sidebarState = sidebarState,
            onDismissTapped = { sidebarState = SidebarVisibility.Hidden },
            sidebarContent = {
                QRCodeSidebar(
                    icon = findPhotonInfo(qrCodeSidebarCta.icon),
                    title = qrCodeSidebarCta.title,
                    bodyText = qrCodeSidebarCta.sidePanelBodyText,
                    registerAtText = stringResource( R.string.guild_early_access_sign_up_at ),
                    qrCodeUrl = qrCodeSidebarCta.qrCodeUrl,
                    userVisibleUrl = qrCodeSidebarCta.userVisibleUrl,
                    imageLoader = viewModel.createBitmapLoader(),
                )
            }
        )

        // Add cleanup when composable is disposed
        DisposableEffect(Unit) {
            // Registered once per composition entry and run when the screen leaves composition.
            onDispose {
                viewModel.cancelUseCase()
            }
        }
    }
}
