/*
 * Draws a paywall details screen inside the caller's BoxScope from an IapScreen: a header row with
 * logo, title and two column headers, a list of feature rows with icons and check marks, a
 * vertical separator, a back button and an optional full-size poster image. Whether metadata has a
 * posterWallUrl decides the layout, because without one the premium header and the items column
 * are shifted 168dp to the right. The items column writes its measured height into state, and that
 * state sizes the separator, so the separator settles one recomposition after the first layout.
 * Focus moves to the back button once, and only when the button has text.
 */
package paywall.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.IapScreen
import app.strings.PhotonResources
import app.ui.composable.PhotonButton
import app.ui.composable.PhotonIcon
import app.ui.composable.TVCoilImage
import app.theme.ColorTokens
import app.theme.TypographyTokens
import app.theme.buttonStartInset
import app.theme.colorFromHex
import app.theme.toItemTextStyle
import app.theme.toTextStyle
import app.ui.text.PhotonUtils

@Composable
fun BoxScope.DetailsContent(
    screenData: IapScreen,
    onBack: () -> Unit
) {
    // The same requester is passed to the back button and used by the LaunchedEffect at the end,
    // so both must refer to this remembered instance across recompositions.
    val focusRequester = remember { FocusRequester() }
    val metadata = screenData.metadata

    // Without a poster wall the premium column is shifted to the right
    val modifier = if (metadata?.posterWallUrl == null) {
        // offset moves only where the content is drawn, not its measured size. The header Text and
        // the items column therefore keep their layout slots and simply appear 168dp further
        // right.
        Modifier.offset(x = 168.dp)
    } else {
        Modifier
    }

    val startPadding = 66.dp

    // Holds the items column height in pixels, not dp. It is 0 on the first composition and is
    // filled in by onGloballyPositioned after layout.
    var itemsColumnHeight by remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.TopCenter)
    ) {
        // The 388dp end padding keeps the header and rows clear of the right side of the screen.
        // The separator below aligns to the bottom end of this same padded box.
        Box(
            modifier = Modifier.padding(start = startPadding, top = 21.dp, end = 388.dp)
        ) {
            Column(
                modifier = Modifier
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(85.dp)
                ) {
                    metadata?.logoUrl?.let { logoUrl ->
                        TVCoilImage(
                            modifier = Modifier.height(56.dp).align(Alignment.Top),
                            url = logoUrl
                        )
                    }

                    metadata?.detailsTitle?.let { detailsTitle ->
                        Text(
                            text = detailsTitle,
                            modifier = Modifier.padding(start = 15.dp, top = 10.dp),
                            style = TypographyTokens.title.toTextStyle()
                        )
                    }

                    // Pushes both column headers to the far end of the row, above the check-mark
                    // columns.
                    Spacer(modifier = Modifier.weight(1f))

                    metadata?.detailsScreenColumnHeaderBasic?.let { ts ->
                        Text(
                            text = ts,
                            modifier = Modifier.width(63.dp).padding(bottom = 12.dp).align(Alignment.Bottom),
                            style = TypographyTokens.columnHeader.toTextStyle()
                        )
                    }

                    // The shared modifier is applied here too, so this header moves with the items
                    // column when there is no poster wall.
                    metadata?.detailsScreenColumnHeaderPremium?.let { ts ->
                        Text(
                            text = ts,
                            modifier = Modifier.width(63.dp).padding(bottom = 12.dp).align(Alignment.Bottom)
                                .then(modifier),
                            style = TypographyTokens.columnHeader.toTextStyle()
                        )
                    }
                }
                Column(
                    modifier = modifier.onGloballyPositioned { coordinates ->
                        itemsColumnHeight = coordinates.size.height
                    }
                ) {
                    screenData.detailsScreenItems.forEachIndexed { index, item ->
                        if (index > 0) {
                            val dividerColor = try {
                                // The hex string loses a leading "#", is parsed as base 16, and
                                // then gets full alpha ORed in. For example, "#336699" becomes
                                // 0xFF336699. An 8-digit value still ends up opaque. Text that is
                                // not valid hex throws, and the row falls back to Magenta.
                                Color(ColorTokens.divider.removePrefix("#").toLong(16) or 0xFF000000)
                            } catch (e: Exception) {
                                Color.Magenta
                            }
                            Divider(
                                modifier = Modifier.fillMaxWidth().alpha(0.3f),
                                color = dividerColor,
                                thickness = Dp.Hairline
                            )
                        }
                        Spacer(modifier = Modifier.height(9.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            PhotonIcon(
                                photonInfo = PhotonUtils.findPhotonInfo(item.iconName),
                                size = 27.dp
                            )
                            Spacer(modifier = Modifier.width(9.dp))
                            item.text?.let { text ->
                                Text(
                                    text = text,
                                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                                    style = TypographyTokens.body.toItemTextStyle()
                                )
                            }
                            // When isIncluded is false, this extra check and a 45dp gap are drawn
                            // before the trailing check. When it is true, only the trailing check
                            // is drawn.
                            if (!item.isIncluded) {
                                val checkColor = try {
                                    Color(ColorTokens.checkmark.removePrefix("#").toLong(16) or 0xFF000000)
                                } catch (e: Exception) {
                                    Color.Magenta
                                }
                                PhotonIcon(PhotonResources.photon_check, checkColor, 27.dp)
                                Spacer(modifier = Modifier.width(45.dp))
                            }
                            // The colour is parsed the same way as the divider's, including the
                            // Magenta fallback if parsing throws.
                            val checkColor = try {
                                Color(ColorTokens.checkmark.removePrefix("#").toLong(16) or 0xFF000000)
                            } catch (e: Exception) {
                                Color.Magenta
                            }
                            PhotonIcon(PhotonResources.photon_check, checkColor, 27.dp)
                            Spacer(modifier = Modifier.width(23.dp))
                        }
                        Spacer(modifier = Modifier.height(9.dp))
                    }
                }
            }

            // Vertical separator as tall as the items column
            Row(
                modifier = Modifier.align(Alignment.BottomEnd)
            ) {
                // The height converts the measured pixel value to dp and adds 26dp. On the first
                // frame this gives a separator only 26dp tall, until itemsColumnHeight is set.
                Box(
                    modifier = Modifier
                        .size(0.5.dp, with(LocalDensity.current) { itemsColumnHeight.toDp() } + 26.dp)
                        .background(colorFromHex(ColorTokens.divider, 0.3f))
                )
                // Keeps the separator 72dp in from the padded box's end edge.
                Spacer(modifier = Modifier.width(72.dp))
            }
        }
    }

    Box(
        modifier = Modifier
            .padding(start = startPadding - buttonStartInset, bottom = 21.5.dp)
            .align(Alignment.BottomStart)
    ) {
        metadata?.detailsBackButtonText?.let { buttonText ->
            PhotonButton(
                focusRequester = focusRequester,
                iconRes = PhotonResources.photon_guild_outline,
                text = buttonText,
                onClick = onBack
            )
        }
    }

    // Declared last among these children, so within the Box the poster is drawn over the content
    // declared above it.
    metadata?.posterWallUrl?.let { posterUrl ->
        TVCoilImage(
            modifier = Modifier.fillMaxSize().align(Alignment.CenterEnd),
            url = posterUrl
        )
    }

    LaunchedEffect(Unit) {
        // The same null check guards the button's composition. Requesting focus on a
        // FocusRequester that is not attached to any node throws in Compose. The effect runs once,
        // because its key Unit never changes.
        if (metadata?.detailsBackButtonText != null) {
            focusRequester.requestFocus()
        }
    }
}
