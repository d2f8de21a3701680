/*
 * Renders a row with a view count, a blurb and an optional pay-it-forward button on a themed
 * background. The row collects two state flows, a status and an increment. When the status leaves
 * INACTIVE, it animates the added views up to the recent-view figure over one second and, after
 * that same delay, calls activateViewCounter. Once the status is ACTIVE, the live increment is
 * added directly instead of the animated value. ViewCounterContent maps these values onto the
 * generic ViewCounterCard, which lays out the text and button and moves focus to the button, or to
 * a hidden spacer when there is no button.
 */
package rows

import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.model.ViewMetrics
import com.ixdetix.tv.R.string as R
import app.theme.ThemeColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.strings.PhotonResources
import app.theme.Dimensions
import app.theme.TypographyTokens
import app.theme.buttonRowSpacing
import app.theme.mediumStyle
import app.theme.regularStyle
import app.theme.smallSpacing
import app.ui.composable.PhotonButton
import app.ui.text.thenIf as applyIf

internal class ViewCounterRow(
    private val autoActivate: Boolean,
    private val callToActionText: String?,
    private val navToPIF: (String) -> Unit,
    private val viewMetrics: ViewMetrics,
    private val viewCounterIncrement: StateFlow<Int>,
    private val viewCounterStatus: StateFlow<ViewCounterStatus>,
    private val blurb: String,
    private val activateViewCounter: () -> Unit,
) : LannoRenScaffoldRow.BackgroundScaffoldRow(
    // Falls back to a default color when the theme value is not a valid hex color.
    backgroundColor = try {
        /**
         * For example "#1A2B3C" parses to 0x1A2B3C, and the or sets the alpha byte, giving the
         * opaque 0xFF1A2B3C.
         */
        Color(ThemeColors.rowBackground.removePrefix("#").toLong(16) or 0xff000000)
    } catch (e: Exception) {
        Color.Unspecified
    },
) {

    @Composable
    override fun content(rowState: LannoRenRowState) {
        val animationDuration = 1000

        val increment by viewCounterIncrement.collectAsState()
        val status by viewCounterStatus.collectAsState()
        val hasStarted = status != ViewCounterStatus.INACTIVE
        val isActive = status == ViewCounterStatus.ACTIVE

        // Keyed on hasStarted, so the effect restarts only when the row leaves or returns to
        // INACTIVE, not on the change from WARMING_UP to ACTIVE. Activation waits the same 1000 ms
        // as the count animation.
        LaunchedEffect(hasStarted) {
            if (hasStarted) {
                delay(animationDuration.toLong())
                activateViewCounter()
            }
        }

        val counterTransition = updateTransition(status, label = "view counter transition")
        // The duration is zero while hasStarted is false, so a change back to INACTIVE snaps the
        // count to the base total instead of animating down.
        val valAnim by counterTransition.animateInt(
            label = "view counter",
            transitionSpec = {
                tween(
                    durationMillis = if (hasStarted) animationDuration else 0,
                    easing = FastOutSlowInEasing,
                )
            },
        ) {
            when (it) {
                ViewCounterStatus.INACTIVE -> 0
                ViewCounterStatus.WARMING_UP -> viewMetrics.recentViews
                ViewCounterStatus.ACTIVE -> increment
            }
        }
        // With totalViews 1200 and recentViews 35, INACTIVE shows 1,200 and WARMING_UP counts up
        // to 1,235. ACTIVE with an increment of 40 shows 1,240 at once, because the raw increment
        // bypasses the animation; %,d adds the locale's grouping separators. Null or blank
        // call-to-action text falls back to the default pay-it-forward string, and that resolved
        // text is also what navToPIF receives on click.
        ViewCounterContent(
            viewCount = stringResource(
                R.views,
                "%,d".format(viewMetrics.totalViews + (if (isActive) increment else valAnim))
            ),
            blurb = blurb,
            shouldShowPayItForward = autoActivate,
            callToActionText = callToActionText.takeUnless { it.isNullOrBlank() }
                ?: stringResource(R.action_bar_pif),
            navToPif = navToPIF,
            rowState = rowState,
        )
    }
}

/**
 * Lays out a title, a description of up to four lines and an optional single button in a padded
 * column. One FocusRequester is shared by whichever of the button or the fallback spacer is shown,
 * so focus always has a target.
 */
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
                    // substringAfter returns the whole string when there is no "#", so values with
                    // or without the prefix parse the same way. Any parse failure leaves the text
                    // color unspecified.
                    Color(
                        ThemeColors.textColor().substringAfter("#").toLong(16)
                                or 0xFF000000
                    )
                } catch (e: Exception) {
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
                    // Without a button, a 1 dp spacer takes the focus requester and reports its
                    // own focus to the row. applyIf adds FocusableModifier only while the row is
                    // active.
                    Spacer(modifier = Modifier.height(1.dp)
                        .focusRequester(pickupFocusRequester)
                        .onFocusChanged { focusState ->
                            rowState.onRowElementFocused(focusState.isFocused)
                        }
                        .applyIf(rowState.isRowActive, FocusableModifier))
                }
            }
    }

    // Runs after the first composition and again each time isRowActive changes, requesting focus
    // on whichever element holds pickupFocusRequester.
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
