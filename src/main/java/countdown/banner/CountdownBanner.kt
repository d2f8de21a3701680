/*
 * Draws a fixed-width date banner that shows a single large title once the given date has passed,
 * or a smaller title above a live row of day, hour, minute and second cells before it.
 * CountdownBanner picks the branch and starts a loop that writes toCountdownValues into a
 * remembered MutableStateFlow once a second. The collected map is keyed by string resource ids,
 * which are turned into label text before CountdownBannerContent lays out the title and
 * CountDownRow. Every background colour goes through parseColor, which turns a theme hex string
 * into an opaque Color.
 */
package countdown.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources2.StringIds
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.regularStyle
import app.theme.mediumStyle
import app.theme.boldStyle
import app.util.now as currentDateTime
import app.util.isBefore
import app.util.toDayMonthUpper
import app.util.toEpochSeconds
import kotlinx.datetime.LocalDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Composable
fun CountdownBanner(
    date: LocalDateTime
) {
    // The countdown state is read in this scope, so each tick recomposes this function and runs
    // this check again. Once the date passes, the else branch and its effect leave composition and
    // the static banner takes over.
    if (date.isBefore(currentDateTime())) {
        IntheatersNowBanner(title = stringResource(StringIds.in_theaters_now))
    } else {
        val scope = rememberCoroutineScope()
        // Starts empty, so the first frame has no countdown row until the effect writes its first
        // values.
        val countdownFlow = remember { MutableStateFlow(emptyMap<Int, String>()) }
        val countdown by countdownFlow.collectAsState()

        // The keys become localized labels here. mapKeys keeps the order of the original map, so
        // cells stay in the days, hours, minutes, seconds order built by toCountdownValues.
        CountdownBannerContent(
            title = stringResource(
                StringIds.in_theaters_template,
                date.toDayMonthUpper()
            ),
            countdownValues = countdown
                .mapKeys { stringResource(it.key) }
        )

        // Refreshes the remaining time every second while the banner is shown
        DisposableEffect(date) {
            // The loop runs in the composition's coroutine scope. It stops only through the
            // onDispose below, which runs when the date key changes or the branch leaves
            // composition.
            val job = scope.launch {
                while (true) {
                    // The value is written before the delay, so the first countdown shows right
                    // away instead of one second later.
                    countdownFlow.value = date.toCountdownValues()
                    delay(1000L)
                }
            }
            onDispose { job.cancel() }
        }
    }
}

@Composable
fun CountdownBannerContent(
    title: String,
    countdownValues: Map<String, String>,
    width: Dp = 152.dp,
) {
    Column(
        modifier = Modifier
            .background(
                color = parseColor(ThemeColors.backgroundColor),
                shape = RoundedCornerShape(3.dp)
            )
            .width(width = width)
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(3.dp))
    ) {
        TheaterDateBannerComponent(title = title)
        CountDownRow(countdownValues = countdownValues)
    }
}

@Composable
private fun ColumnScope.CountDownRow(
    countdownValues: Map<String, String>
){
    // An empty map draws no row at all, which leaves only the title.
    if (countdownValues.isEmpty()) return

    Row(
        modifier = Modifier
            .align(alignment = Alignment.CenterHorizontally)
    ) {
        countdownValues.forEach { (label, value) ->
            CountdownComponent(
                value = value,
                label = label
            )
            // Cells are keyed by label, so comparing against the last key puts a divider between
            // cells but not after the final one.
            if (label != countdownValues.keys.last()) {
                Divider(
                    modifier = Modifier
                        .height(height = 33.dp)
                        .width(width = 1.dp),
                    color = parseColor(ThemeColors.dividerColor)
                )
            }
        }
    }
}

@Composable
private fun RowScope.CountdownComponent(
    value: String,
    label: String,
    width: Dp = 38.dp,
){
    Column(
        modifier = Modifier
            .align(alignment = Alignment.CenterVertically)
            .width(width = width)
            .wrapContentHeight()
            .background(color = parseColor(ThemeColors.backgroundColor)),
    ) {
        // Value box
        Box(
            modifier = Modifier
                .height(height = 19.dp)
                .fillMaxWidth()
                .background(color = parseColor(ThemeColors.labelColor))
        ) {
            Text(
                text = value,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                style = regularStyle(TypographyTokens.titleLarge),
            )
        }

        // Label box
        Box(
            modifier = Modifier
                .height(height = 14.dp)
                .fillMaxWidth()
                .background(color = parseColor(ThemeColors.valueColor))
        ) {
            Text(
                text = label,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                style = mediumStyle(TypographyTokens.subtitleSmall),
            )
        }
    }
}

@Composable
internal fun IntheatersNowBanner(
    title: String
) {
    Column(
        modifier = Modifier
            .background(
                color = parseColor(ThemeColors.backgroundColor),
                shape = RoundedCornerShape(3.dp)
            )
            .width(width = 152.dp)
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(3.dp))
    ) {
        // The taller 56.dp title fills the space that the countdown row takes in the other branch.
        // The default width in CountdownBannerContent is the same 152.dp.
        TheaterDateBannerComponent(
            title = title,
            height = 56.dp,
            style = boldStyle(TypographyTokens.titleLarge)
        )
    }
}

@Composable
private fun ColumnScope.TheaterDateBannerComponent(
    title: String,
    height: Dp = 23.dp,
    style: TextStyle = mediumStyle(TypographyTokens.bodyMedium)
){
    Box(
        modifier = Modifier
            .align(alignment = Alignment.CenterHorizontally)
            .fillMaxWidth()
            .height(height = height)
            .background(color = parseColor(ThemeColors.backgroundColor))
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            style = style,
        )
    }
}

/** Remaining time until this date, keyed by the string resource of each unit's label. */
fun LocalDateTime.toCountdownValues(): Map<Int, String> {
    // Both times go through toEpochSeconds, so the difference is in whole seconds.
    val remainingSeconds = toEpochSeconds() - currentDateTime().toEpochSeconds()
    val secondsPerDay = 86400L
    // Each unit takes what is left after the larger units. For example, 90061 seconds gives 1 day,
    // then 90061 % 86400 = 3661 gives 1 hour, 90061 % 3600 = 61 gives 1 minute, and 90061 % 60
    // gives 1 second. For a past date every part is zero or negative, because Kotlin division and
    // remainder truncate toward zero.
    val days = remainingSeconds / secondsPerDay
    val hours = remainingSeconds % secondsPerDay / 3600L
    val minutes = remainingSeconds % 3600L / 60L
    val seconds = remainingSeconds % 60L
    // mapOf keeps insertion order, and CountDownRow relies on that order for the cell layout and
    // for placing dividers.
    return mapOf(
        StringIds.days_label to days.toString(),
        StringIds.hrs_label to hours.toString(),
        StringIds.mns_label to minutes.toString(),
        StringIds.secs_label to seconds.toString()
    )
}

// Parses a "#RRGGBB" hex string as an opaque color, falling back to white
private fun parseColor(hex: String): Color =
    try {
        // OR-ing in 0xFF000000 forces full alpha, so "#1A2B3C" becomes 0xFF1A2B3C. Text that is
        // not valid hexadecimal throws NumberFormatException, which the catch below turns into
        // white.
        Color(hex.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.White
    }
