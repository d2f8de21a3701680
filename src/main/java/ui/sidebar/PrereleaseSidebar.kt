/*
 * Draws a 350dp white panel on the right edge of the enclosing Box. The panel shows a
 * call-to-action, a QR code, a caption and a short address under a grey title header. The wrapper
 * takes the data and the QR generator from a view model, which Koin supplies by default. The
 * content function needs only those values, so it can run without a view model. The QR bitmap is
 * made asynchronously and kept in remembered state, so the panel first renders without the image
 * and recomposes once it arrives.
 */
package ui.sidebar

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import org.koin.androidx.compose.koinViewModel
import app.theme.TypographyTokens
import app.theme.regularStyle
import app.theme.mediumStyle

/**
 * Passes the view model's prebuilt data and generator straight through, and a caller may supply
 * its own view model instead of the injected one.
 */
@Composable
fun BoxScope.PrereleaseSidebar(
    overlayTitle: String,
    viewModel: PrereleaseSidebarViewModel = koinViewModel()
) = PrereleaseSidebarContent(
    overlayTitle = overlayTitle,
    experimentData = viewModel.experimentData,
    qrCodeGenerator = viewModel.qrCodeGenerator,
)

/**
 * Must be called inside a BoxScope because the panel aligns itself to the end of the parent box.
 */
@Composable
fun BoxScope.PrereleaseSidebarContent(
    overlayTitle: String,
    experimentData: PrereleaseOverlayExperimentData,
    qrCodeGenerator: suspend (String, Boolean) -> Bitmap,
) {
    // Null until the generator finishes, and while null the image is left out of the column, so
    // the texts below move up.
    var qrCodeImage: ImageBitmap? by remember { mutableStateOf(null) }

    // Keyed on the URL, so the bitmap is made again only when the QR address changes; a change
    // cancels any generation still running.
    LaunchedEffect(experimentData.qrCodeUrl) {
        // The platform Bitmap is converted to a Compose ImageBitmap before it is stored, and this
        // state write triggers recomposition.
        qrCodeImage = qrCodeGenerator(experimentData.qrCodeUrl, true).asImageBitmap()
    }
    // Fills the parent's height at a fixed width and sits at the end-centre of the parent, so it
    // covers the right side.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(350.dp)
            .background(Color.White)
            .align(Alignment.CenterEnd),
    ) {
        // The column and the header Box below are siblings, so the header, drawn later, covers the
        // column's top 100dp. Both use a 55dp start inset so their text lines up.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .padding(start = 55.dp, bottom = 30.dp)
        ) {
            // Leaves room for the title header drawn on top
            Spacer(modifier = Modifier.height(120.dp))
            // Uppercased at display time, so the stored blurb keeps its original case.
            Text(
                text = experimentData.ctaBlurb.uppercase(),
                style = regularStyle(TypographyTokens.titleLarge),
                color = Color.Black,
                modifier = Modifier.padding(end = 40.dp, bottom = 20.dp),
            )
            // FilterQuality.None keeps scaled QR modules sharp instead of blurred, the URL doubles
            // as the content description, and the test tag lets tests find the image.
            qrCodeImage?.let { image ->
                Image(
                    bitmap = image,
                    contentDescription = experimentData.qrCodeUrl,
                    modifier = Modifier
                        .size(240.dp)
                        .testTag("qr-code"),
                    filterQuality = FilterQuality.None,
                )
            }
            // Caption and address align to the column start, with gaps of 20dp and then 5dp above
            // them.
            Text(
                text = experimentData.detailBlurb,
                style = mediumStyle(TypographyTokens.captionLarge),
                color = Color.Black,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 20.dp),
            )
            Text(
                text = experimentData.userVisibleUrl,
                style = regularStyle(TypographyTokens.titleLarge),
                color = Color.Black,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 5.dp),
            )
        }
        // Declared after the column so it draws above it, as a light-grey 100dp strip across the
        // whole panel width.
        Box(
            modifier = Modifier
                .background(Color(239, 239, 239))
                .fillMaxWidth()
                .height(100.dp)
                .align(Alignment.TopCenter)
        ) {
            // The title is centred vertically in the header and wraps within the 55dp and 40dp
            // insets.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(start = 55.dp, end = 40.dp)
            ) {
                Text(
                    text = overlayTitle,
                    style = mediumStyle(TypographyTokens.bodyLarge),
                    color = Color.Black,
                )
            }
        }
    }
}
