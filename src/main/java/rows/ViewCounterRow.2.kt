package rows

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.strings.PhotonResources
import app.theme.Dimensions
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.buttonRowSpacing
import app.theme.mediumStyle
import app.theme.regularStyle
import app.theme.smallSpacing
import app.ui.composable.PhotonButton
import app.ui.text.thenIf as applyIf
import lannoren.LannoRenRowState

@Composable
fun ViewCounterCard(
    title: String,
    description: String,
    showCta: Boolean,
    ctaLabel1: String,
    cta1: (String) -> Unit,
    rowState: LannoRenRowState
) {
    val pickupFocusRequester = remember { FocusRequester() }
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Dimensions.fieldHeight),
        ) {
            Text(
                modifier = Modifier.focusable(false),
                text = title,
                style = regularStyle(TypographyTokens.twentyFourSp),
                color = (try {
                    // Parses the hex after "#" and ORs in 0xFF000000 to force full alpha, so
                    // "#336699" gives 0xFF336699. Without a "#", the whole string is parsed.
                    Color(
                        ThemeColors.textColor().substringAfter("#").toLong(16)
                                or 0xFF000000
                    )
                } catch (e: Exception) {
                    // An unparsable theme value falls back to Unspecified, so the Text takes its
                    // colour from the style.
                    Color.Unspecified
                })
            )
            Text(
                modifier = Modifier
                    .padding(top = smallSpacing)
                    .focusable(false),
                text = description,
                style = mediumStyle(TypographyTokens.sixteenSp),
                color = (try {
                    Color(
                        ThemeColors.textColor().substringAfter("#").toLong(16)
                                or 0xFF000000
                    )
                } catch (e: Exception) {
                    Color.Unspecified
                }),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )
            Row (
                modifier = Modifier
                    .padding(top = buttonRowSpacing),
            ) {
                if(showCta) {
                    PhotonButton(
                        focusRequester = pickupFocusRequester,
                        icon = PhotonResources.photon_pay_it_forward_outline,
                        text = ctaLabel1,
                        enabled = rowState.isRowActive,
                        onFocusChanged = rowState.onRowElementFocused,
                        onClick = {
                            cta1(ctaLabel1)
                        },
                    )
                    Spacer(modifier = Modifier.padding(10.dp))
                } else {
                    // Without a CTA, this 1dp Spacer holds pickupFocusRequester, so the
                    // requestFocus call below still has a node to target. It only becomes
                    // focusable while the row is active.
                    Spacer(modifier = Modifier.height(1.dp)
                        .focusRequester(pickupFocusRequester)
                        .onFocusChanged { focusState ->
                            rowState.onRowElementFocused(focusState.isFocused)
                        }
                        .applyIf(rowState.isRowActive, FocusableModifier))
                }
            }
    }

    // Restarts on first composition and whenever isRowActive() flips either way. Each run requests
    // focus on the CTA button or the placeholder Spacer.
    LaunchedEffect(rowState.isRowActive){
        pickupFocusRequester.requestFocus()
    }

}

/** The view counter row's content: the view count as the title, over the blurb and the pay-it-forward button. */
@Composable
fun ViewCounterContent(
    viewCount: String,
    blurb: String,
    shouldShowPayItForward: Boolean,
    callToActionText: String,
    navToPif: (String) -> Unit,
    rowState: LannoRenRowState
) = ViewCounterCard(
    title = viewCount,
    description = blurb,
    showCta = shouldShowPayItForward,
    ctaLabel1 = callToActionText,
    cta1 = navToPif,
    rowState = rowState
)
