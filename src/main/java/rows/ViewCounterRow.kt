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
         * Parses the hex value and forces full alpha. For example, "#1A2B3C" becomes 0x1A2B3C or
         * 0xff000000 = 0xFF1A2B3C. Text that is not hex throws and falls back to h().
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

        // Keyed on hasStarted, so it reruns only when that value flips. After leaving INACTIVE, it
        // waits one animation duration (1000 ms) and then activates. This lets the warm-up count
        // finish first.
        LaunchedEffect(hasStarted) {
            if (hasStarted) {
                delay(animationDuration.toLong())
                activateViewCounter()
            }
        }

        val counterTransition = updateTransition(status, label = "view counter transition")
        // Targets are 0 while inactive, recentViews while warming up, and increment while active.
        // Before the counter starts, the duration is 0, so the value jumps straight to its target.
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
        // While active, the live increment is used rather than the animated value, so updates show
        // without lag. "%,d" groups digits in the default locale, e.g. 1234567 becomes "1,234,567"
        // in English.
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
