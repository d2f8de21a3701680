/*
 * Draws a fixed-width panel pinned to the right edge of the enclosing Box, with an optional icon,
 * title and subtitle above a QR code, and a footer band holding two optional lines of text. The QR
 * image is made asynchronously: a LaunchedEffect keyed on downloadLink calls the supplied
 * generator and stores the result in remembered state, which recomposes the panel so the image
 * appears inside its white rounded frame. Until that finishes, or while there is no link, the
 * frame is drawn empty. Panel colours come from theme hex strings parsed on each composition.
 */
package ui.sidebar

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.mediumStyle
import app.theme.regularStyle
import app.ui.composable.PhotonIcon

/**
 * Every parameter but the generator is optional, and each null text or icon argument drops its
 * element from the layout. The panel positions itself with BoxScope.align, so it must be called
 * inside a Box.
 */
@Composable
public fun BoxScope.QRCodeSidebar(
    iconRes: Int? = null,
    title: String? = null,
    subtitle: String? = null,
    positiveLabel: String? = null,
    downloadLink: String? = null,
    additionalInfo: String? = null,
    qrCodeGenerator: suspend (String, Boolean) -> Bitmap,
) {
    // This state survives recomposition and is written only by the effect below. Null means there
    // is no QR image yet, so the frame stays blank.
    var bitmap by remember { mutableStateOf<ImageBitmap?>(null) }

    // The 136dp image sits centred in the 160dp frame, which leaves a 12dp white border on each
    // side.
    val qrDimension = 136.dp
    val qrBoxSize = 160.dp
    val sidebarWidth = 290.dp

    // Keying on downloadLink cancels and restarts generation whenever the link changes. A null
    // link skips generation and leaves any earlier bitmap in place.
    LaunchedEffect(downloadLink) {
        val link = downloadLink
        if (link != null) {
            // The generator suspends, so it runs in the effect's coroutine instead of blocking
            // composition. Its Android Bitmap is wrapped as an ImageBitmap for Compose.
            bitmap = qrCodeGenerator(link, true).asImageBitmap()
        }
    }

    // Theme colors are hex strings; an unparsable value falls back to white.
    val backgroundColor = try {
        // OR-ing with 0xFF000000 forces full opacity. For example, "#1A2B3C" becomes 0xFF1A2B3C,
        // and an eight-digit value such as "80112233" has its alpha raised to give 0xFF112233.
        Color(ThemeColors.sidebarBackground.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.White
    }

    // Aligning CenterEnd inside the parent Box pins this full-height, 290dp-wide panel to the
    // right edge.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(sidebarWidth)
            .background(backgroundColor)
            .align(Alignment.CenterEnd),
    ) {
        // weight(1f) gives this column all the height the footer leaves, and its content is
        // centred vertically within that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            if (iconRes != null) {
                val iconTint = try {
                    Color(ThemeColors.iconTint.removePrefix("#").toLong(16) or 0xFF000000)
                } catch (e: Exception) {
                    Color.White
                }
                PhotonIcon(
                    iconRes,
                    iconTint,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.CenterHorizontally),
                )
                // The spacer is added only together with the icon, so a missing icon leaves no gap
                // above the title.
                Spacer(Modifier.height(16.dp))
            }
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = mediumStyle(TypographyTokens.headlineLarge),
                )
            }
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(horizontal = 33.dp, vertical = 21.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = regularStyle(TypographyTokens.captionLarge),
                )
            }

            // Clipping and background use the same 15dp shape, so the white frame and anything
            // drawn inside it share rounded corners.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(qrBoxSize)
                    .clip(RoundedCornerShape(15.dp))
                    .background(Color.White, RoundedCornerShape(15.dp)),
            ) {
                val qrImage = bitmap
                if (qrImage != null) {
                    // FilterQuality.None scales with nearest-neighbour sampling, which keeps the
                    // edges of the QR modules sharp. The link doubles as the content description,
                    // and the test tag lets UI tests find the image.
                    Image(
                        bitmap = qrImage,
                        contentDescription = downloadLink,
                        modifier = Modifier
                            .size(qrDimension)
                            .align(Alignment.Center)
                            .testTag("qr-code"),
                        filterQuality = FilterQuality.None,
                    )
                }
            }
        }

        val footerColor = try {
            Color(ThemeColors.sidebarFooterBackground.removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            Color.White
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(footerColor),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
            ) {
                // Equal 36dp spacers above and below give the footer its height even when both
                // text lines are null.
                Spacer(Modifier.height(36.dp))
                if (positiveLabel != null) {
                    Text(
                        text = positiveLabel,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = regularStyle(TypographyTokens.captionLarge),
                    )
                }
                if (additionalInfo != null) {
                    Text(
                        text = additionalInfo,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 4.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = mediumStyle(TypographyTokens.headlineLarge),
                    )
                }
                Spacer(Modifier.height(36.dp))
            }
        }
    }
}
