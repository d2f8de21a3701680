/*
 * Maps each TierType to a color parsed from a theme hex string and, inside composition, to a
 * localized label, so the guild sidebar can show pass and not-pass tiers.
 */
package app.guild.sidebar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.model.TierType
import app.theme.ThemeColors

fun TierType.colorOf(): Color {
    // Every tier other than NotPass and Unknown, such as Pass, PassStreaming and PassTheatrical,
    // uses passColor.
    val hex = when (this) {
        TierType.NotPass -> ThemeColors.notPassColor
        TierType.Unknown -> ThemeColors.unknownColor
        else -> ThemeColors.passColor
    }
    // Theme colors are "#RRGGBB" strings; alpha is forced to fully opaque
    return try {
        // A malformed hex makes toLong throw, which gives Color.Unspecified instead of a crash;
        // for example "#1A2B3C" becomes 0xFF1A2B3C.
        Color(hex.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.Unspecified
    }
}

val TierType.label: String
    /**
     * The getter is composable because stringResource needs composition, and Unknown uses its
     * displayName instead.
     */
    @Composable
    get() = when (this) {
        TierType.Pass -> stringResource(app.resources2.R.string.guild_pie_chart_pass)
        TierType.PassStreaming -> stringResource(app.resources2.R.string.guild_pie_chart_pass_streaming)
        TierType.PassTheatrical -> stringResource(app.resources2.R.string.guild_pie_chart_pass_theatrical)
        TierType.NotPass -> stringResource(app.resources2.R.string.guild_pie_chart_not_pass)
        TierType.Unknown -> displayName
    }
