/*
 * Draws a horizontal row of badges, picking one of three private drawing helpers for each badge by
 * its type and optionally placing a small dot after chosen positions. BadgeRow is the public entry
 * point. Each helper is a RowScope extension so it can align itself within the row, and each ends
 * with its own 6 dp spacer, so the gaps come from the helpers rather than the row's arrangement. A
 * badge's own isForceTransparency flag halves its background alpha. Border and dot colours are
 * parsed from the theme's hex foreground string and fall back to black.
 */
package app.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import app.focus.Badge
import app.focus.BadgeType
import app.focus.IconPosition as RelativePosition
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.createTextStyle
import app.theme.mediumStyle
import app.theme.regularStyle

@Composable
fun BadgeRow(
    badges: List<Badge>,
    forceTransparency: Boolean = true,
    separators: List<Int> = emptyList(),
    modifier: Modifier = Modifier
) {
    // Returning before Row means an empty list emits no layout at all, not even an empty row.
    if (badges.isEmpty()) return

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        badges.forEachIndexed { index, badge ->
            when (badge.type) {
                BadgeType.TEXT_ONLY -> {
                    // This flag only sets the text's horizontal padding; background alpha follows
                    // the badge's own isForceTransparency.
                    BadgeTextOnly(badge, forceTransparency)
                }

                // SUBTEXT_ONLY shares the text-only helper, which switches to a caption style by
                // type when the badge sets no style.
                BadgeType.SUBTEXT_ONLY -> {
                    BadgeTextOnly(badge, forceTransparency)
                }

                BadgeType.TEXT_AND_ICONS -> {
                    BadgeTextAndIcons(badge)
                }

                BadgeType.TEXT_WITH_BORDERS -> {
                    BadgeTextWithBorders(badge)
                }
                else -> {}
            }
            // separators holds zero-based badge indices, so [0] puts a dot between the first and
            // second badge; a duplicate index still yields one dot, since only membership is
            // checked.
            if (index in separators) {
                SeparatorDot()
            }
        }
    }
}

@Composable
private fun RowScope.BadgeTextAndIcons(badge: Badge) {
    val bgColor = if (badge.isForceTransparency) {
        badge.bgColor.copy(alpha = 0.5f)
    } else {
        badge.bgColor
    }

    Box(
        modifier = Modifier
            .background(bgColor, shape = RoundedCornerShape(16.dp))
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center)
        ) {
            // Icons placed before the text reduce the text's start padding
            var isStartIconPres = false
            // Start icons are drawn in list order, each preceded by a 10 dp spacer.
            badge.iconsData?.forEach {
                if (it.relativePositionToText == RelativePosition.START) {
                    Spacer(Modifier.width(10.dp))
                    it.icon(Modifier)
                    isStartIconPres = true
                }
            }

            // With a start icon present, the gap between icon and text shrinks from 8 to 3 dp.
            val padding = if (isStartIconPres) {
                3
            } else {
                8
            }

            Text(
                text = badge.text,
                modifier = Modifier.padding(start = padding.dp, end = 8.dp, top = 5.dp, bottom = 5.dp),
                style = badge.style ?: mediumStyle(TypographyTokens.titleMedium),
                color = badge.textColor
            )

            // A second pass draws end icons after the text, so start and end icons may be mixed in
            // any order within iconsData.
            badge.iconsData?.forEach {
                if (it.relativePositionToText == RelativePosition.END) {
                    it.icon(Modifier)
                    Spacer(Modifier.width(12.dp))
                }
            }
        }
    }
    Spacer(modifier = Modifier.width(6.dp))
}

@Composable
private fun RowScope.BadgeTextOnly(badge: Badge, forceTransparency: Boolean = true) {
    val bgColor = if (badge.isForceTransparency) {
        badge.bgColor.copy(alpha = 0.5f)
    } else {
        badge.bgColor
    }

    Box(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .background(bgColor, shape = RoundedCornerShape(5.dp))
    ) {
        // Horizontal padding is 8 dp when forceTransparency is true and 0 otherwise; vertical
        // padding stays 5 dp.
        Text(
            text = badge.text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    horizontal = if (forceTransparency) 8.dp else 0.dp,
                    vertical = 5.dp
                ),
            style = run {
                // A style set on the badge wins over both type-based defaults.
                val overriddenStyle: TextStyle? = badge.style
                if (overriddenStyle != null) {
                    overriddenStyle
                } else {
                    if (badge.type == BadgeType.SUBTEXT_ONLY) {
                        createTextStyle(TypographyTokens.captionMedium)
                    } else
                        regularStyle(TypographyTokens.titleLarge)
                }
            },
            color = badge.textColor
        )
    }
    Spacer(modifier = Modifier.width(6.dp))
}

@Composable
private fun RowScope.BadgeTextWithBorders(badge: Badge) {
    val bgColor = if (badge.isForceTransparency) {
        badge.bgColor.copy(alpha = 0.5f)
    } else {
        badge.bgColor
    }
    // Padding sits between border and background, so the fill covers only the inner area and
    // leaves a 6 by 2 dp gap inside the border.
    Box(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .border(
                width = 0.5.dp,
                color = try {
                    // A leading '#' is dropped and the rest is parsed as base 16, then OR'd with
                    // 0xFF000000 to force full opacity, so "#336699" becomes 0xFF336699; any parse
                    // failure gives black.
                    Color(ThemeColors.foreground.removePrefix("#").toLong(16) or 0xFF000000)
                } catch (e: Exception) {
                    Color.Black
                },
                shape = RoundedCornerShape(3.dp)
            )
            .padding(horizontal = 6.dp, vertical = 2.dp)
            .background(bgColor, shape = RoundedCornerShape(3.dp))
    ) {
        Text(
            text = badge.text.toUpperCase(Locale.current),
            modifier = Modifier.align(Alignment.Center),
            style = badge.style ?: mediumStyle(TypographyTokens.titleSmall),
            color = badge.textColor
        )
    }
    Spacer(modifier = Modifier.width(6.dp))
}

@Composable
private fun RowScope.SeparatorDot() {
    // A 4 dp square with 2 dp corners draws as a circle.
    Box(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .size(4.dp)
            .background(
                color = try {
                    // Same parse and black fallback as the bordered badge's outline.
                    Color(ThemeColors.foreground.removePrefix("#").toLong(16) or 0xFF000000)
                } catch (e: Exception) {
                    Color.Black
                },
                shape = RoundedCornerShape(2.dp)
            )
    )
    Spacer(modifier = Modifier.width(6.dp))
}
