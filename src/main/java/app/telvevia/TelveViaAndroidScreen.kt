/*
 * Shows the end-of-asset screen for one piece of content and routes its calls to action. The view
 * model's CTA state is collected here, and an effect asks the view model to play the content. The
 * screen is drawn only once that state holds data: a black box with a cropped background, then a
 * column of optional texts and images and a row of buttons. Each button goes to the view model's
 * routeCta.
 */
package app.telvevia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.model.QrCodeCta
import app.model.SidebarVisibility
import app.player.VideoContent
import app.theme.LayoutSpec
import app.ui.composable.PhotonButton
import app.ui.composable.TVCoilImage
import org.koin.androidx.compose.koinViewModel

/**
 * The end-of-asset screen, shown while the next video loads: the theater's screen for this content
 * (background, logo, title, text, badges, bullet points and its calls to action). Without one,
 * [onNavigationAction] runs at once (the next item, or back). QR calls to action open the sidebar
 * through [onShowQrSidebar]; the buttons do nothing while it is shown.
 */
@Composable
fun TelveViaAndroidScreen(
    theaterSlug: String,
    videoContent: VideoContent,
    onNavigationAction: () -> Unit,
    sidebarVisibility: SidebarVisibility,
    onShowQrSidebar: (QrCodeCta) -> Unit,
    viewModel: TelveViaViewModel = koinViewModel(),
) {
    // The state is null until the view model has data for this content. While it is null, the
    // screen draws nothing.
    val screenData by viewModel.ctaState.collectAsState()

    // Keyed on videoContent alone, so the effect restarts only when the content changes. A new
    // theaterSlug or onNavigationAction with the same content does not restart it.
    LaunchedEffect(videoContent) {
        viewModel.playVideoContent(theaterSlug, videoContent, onNavigationAction)
    }

    // This early return must stay below the LaunchedEffect. Otherwise the effect would never start
    // while the data is null, and nothing would fill it.
    val data = screenData ?: return
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // Drawn first, so the Column below is laid over the background.
        TVCoilImage(modifier = Modifier.fillMaxSize(), url = data.backgroundUrl, contentScale = ContentScale.Crop)
        Column(modifier = Modifier.padding(48.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            data.logoUrl?.let { TVCoilImage(modifier = Modifier.height(64.dp), url = it) }
            data.badgeTopText?.let { Text(it, color = Color.White) }
            data.title?.let { Text(it, color = Color.White) }
            data.bodyText?.let { Text(it, color = Color.White, modifier = Modifier.width(480.dp)) }
            // Bullets without text are skipped, like every other null field above.
            data.bulletPoints.forEach { bullet -> bullet.text?.let { Text("• $it", color = Color.White) } }
            data.badgeBottom?.text?.let { Text(it, color = Color.White) }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                data.ctas.forEach { cta ->
                    PhotonButton(text = cta.title, layoutSpec = LayoutSpec.Medium) {
                        // Uses the sidebarVisibility of the last composition. While the sidebar
                        // shows, clicks are ignored.
                        if (sidebarVisibility == SidebarVisibility.Hidden) {
                            // Only a QrCodeCta reaches onShowQrSidebar. Any other CTA passed back
                            // is dropped here.
                            viewModel.routeCta(cta) { qrCta -> (qrCta as? QrCodeCta)?.let(onShowQrSidebar) }
                        }
                    }
                }
            }
        }
    }
}
