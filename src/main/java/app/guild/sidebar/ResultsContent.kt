/*
 * Shows a voting results panel inside the caller's column: a close button, a title, a stacked bar
 * of the scores, a legend of tiers with their ranges, a confidence percentage with a subtitle, and
 * a "next" button. The tier chosen by findMatchingTier sets the bar's main color and decides which
 * legend row is drawn as active. Theme colors are hex strings that are parsed every time they are
 * used, and any parse failure falls back to Color.Unspecified. After composition, focus is placed
 * on the close button.
 */
package app.guild.sidebar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.composable.PhotonButton
import composable.PhotonCircleIndicator
import app.ui.composable.StackedHorizontalBarChart
import app.model.TorchResults
import strings.R
import theme.ButtonIcon
import app.theme.ThemeColors
import app.theme.TypographyTokens
import theme.mediumStyle
import theme.regularStyle

/**
 * Declared on ColumnScope so the final button can call align(Alignment.CenterHorizontally) against
 * the caller's column. Because enabled defaults to false, both buttons are inactive unless the
 * caller passes true.
 */
@Composable
fun ColumnScope.ResultsContent(
    torchResults: TorchResults,
    enabled: Boolean = false,
    onClose: () -> Unit = {},
    onNext: () -> Unit = {},
) {
    // remember keeps one FocusRequester across recompositions, so the LaunchedEffect at the end
    // requests focus on the same instance that is attached to the close button.
    val focusRequester = remember { FocusRequester() }
    // Computed again on every recomposition. The result is compared with each legend tier using
    // ==, which calls equals.
    val currentTier = torchResults.findMatchingTier()
    Column {
        PhotonButton(
            modifier = Modifier
                .padding(start = 26.5.dp, top = 30.dp, bottom = 30.dp),
            isActive = enabled,
            focusRequester = focusRequester,
            icon = ButtonIcon.Close,
            text = stringResource(R.string.action_close),
            onClick = onClose
        )

        Text(
            text = stringResource(R.string.guild_results_title),
            style = TypographyTokens.titleLarge.regularStyle,
            modifier = Modifier.padding(start = 26.5.dp, bottom = 26.5.dp),
        )


        Box(
            modifier = Modifier
                .padding(start = 26.5.dp)
        ) {
            // The main bar color follows the matching tier, so the bar and the highlighted legend
            // row always share a color.
            StackedHorizontalBarChart(
                percents = torchResults.score,
                mainBarColor = currentTier.type.colorOf
            )
        }


        Column(
            modifier = Modifier
                .padding(start = 26.5.dp, top = 30.dp, bottom = 30.dp)
        ) {
            // If equals reports more than one tier equal to currentTier, each of those rows is
            // drawn as active.
            torchResults.tiers.forEach { tier ->
                val isFocused = tier == currentTier
                Row(
                    modifier = Modifier.padding(bottom = 4.dp)
                ) {
                    // The fixed 72dp width keeps every tier label starting at the same x position,
                    // whatever the length of the dot-and-range text.
                    Row(
                        modifier = Modifier.width(72.dp)
                    ) {
                        // Tier dot: filled with the tier color when it is the current tier, outlined otherwise
                        Box(
                            modifier = Modifier
                                .size(9.dp)
                                .background(
                                    color = if (isFocused) tier.type.colorOf else Color.Transparent,
                                    shape = CircleShape
                                )
                                .border(
                                    width = 1.dp,
                                    color = if (isFocused) {
                                        tier.type.colorOf
                                    } else {
                                        try {
                                            // Drops a leading "#", parses the rest as hex and ORs
                                            // in 0xff000000 to force full alpha. For example,
                                            // "#336699" becomes 0x336699, then 0xff336699, and an
                                            // 8-digit "80336699" also ends up as 0xff336699. Text
                                            // that is not valid hex throws from toLong and lands
                                            // in the catch.
                                            Color(ThemeColors.inactiveColor.removePrefix("#").toLong(16) or 0xff000000)
                                        } catch (e: Exception) {
                                            Color.Unspecified
                                        }
                                    },
                                    shape = CircleShape
                                )
                                .align(Alignment.CenterVertically)
                        )

                        Spacer(Modifier.size(2.dp))
                        Text(
                            text = "(${tier.start}-${tier.end})",
                            style = TypographyTokens.labelLarge.mediumStyle,
                            color = try {
                                // Same hex parsing as the border color, but it picks activeColor
                                // for the matching tier and inactiveColor for every other tier.
                                Color(
                                    (if (isFocused) ThemeColors.activeColor else ThemeColors.inactiveColor)
                                        .removePrefix("#").toLong(16) or 0xff000000
                                )
                            } catch (e: Exception) {
                                Color.Unspecified
                            }
                        )
                    }

                    Text(
                        text = tier.type.label,
                        style = TypographyTokens.labelLarge.mediumStyle,
                        color = try {
                            // The label uses the same active/inactive color as the range text, so
                            // the whole row reads as one highlighted item.
                            Color(
                                (if (isFocused) ThemeColors.activeColor else ThemeColors.inactiveColor)
                                    .removePrefix("#").toLong(16) or 0xff000000
                            )
                        } catch (e: Exception) {
                            Color.Unspecified
                        }
                    )
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.guild_voting_progress_title),
                style = TypographyTokens.titleLarge.regularStyle,
                modifier = Modifier.padding(start = 26.5.dp)
            )
            Row {
                PhotonCircleIndicator(
                    resource = icons.R.drawable.photon_chart,
                    color = try {
                        // chartColor goes through the same prefix stripping and forced alpha, with
                        // Color.Unspecified when parsing fails.
                        Color(ThemeColors.chartColor.removePrefix("#").toLong(16) or 0xff000000)
                    } catch (e: Exception) {
                        Color.Unspecified
                    },
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                Spacer(Modifier.size(2.dp))
                Text(
                    text = "${torchResults.confidence}%",
                    style = TypographyTokens.titleLarge.regularStyle,
                    modifier = Modifier.padding(end = 26.5.dp)
                )
            }
        }
        Text(
            text = stringResource(R.string.guild_voting_progress_subtitle),
            style = TypographyTokens.headlineLarge.mediumStyle,
            color = try {
                // subtitleColor is parsed the same way as the other theme colors.
                Color(ThemeColors.subtitleColor.removePrefix("#").toLong(16) or 0xff000000)
            } catch (e: Exception) {
                Color.Unspecified
            },
            modifier = Modifier.padding(start = 26.5.dp)
        )
        // The Unit key makes this run once, when the effect enters composition, and not on later
        // recompositions. It runs after composition, when the close button's focusRequester
        // modifier is already attached.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
    // Placed outside the inner Column, so it is a direct child of the receiver ColumnScope and is
    // centered in the caller's column rather than the inner one.
    PhotonButton(
        isActive = enabled,
        text = stringResource(R.string.guild_next_video),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(bottom = 26.dp),
        maxWidth = 215.dp,
        onClick = onNext
    )
}
