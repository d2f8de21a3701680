package lannoren

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.TypographyTokens
import app.theme.mediumStyle
import app.theme.regularStyle
import app.theme.Dimensions.smallRadius
import app.theme.SpacingScale.space0
import app.theme.Dimensions.tileSizeWithMedium

/**
 * A row used in the [LannoRenScaffold] to display rows on a TV.
 * Options are:
 * 1. Implement the [TitledScaffoldRow] to get a row with a title that is displayed above the content.
 * 2. Implement the [DefaultScaffoldRow] to get a custom row with no title (or add it yourself).
 *
 * @param enabled Whether the row is enabled or not.
 */
sealed class LannoRenScaffoldRow(val enabled: Boolean = false) {

    /**
     * Implement this to define what content you want to show in your row.
     *
     * @param rowState With [LannoRenRowState.onRowElementFocused] you can notify the
     * [LannoRenScaffold] that an element within your composition has received focus.
     */
    @Composable
    abstract fun content(rowState: LannoRenRowState)

    /**
     * Subclass this to get a row with no title. Optionally, you can still add a title yourself to the content.
     */
    abstract class DefaultScaffoldRow : LannoRenScaffoldRow()

    /**
     * Subclass this to get a row with a title.
     *
     * @param title The title to display on top of the scaffold row's content.
     * @param titleStyle The style to use for the title.
     */
    abstract class TitledScaffoldRow(
        val title: String? = null,
        val titleStyle: TextStyle = regularStyle(TypographyTokens.headlineSmall),
        val color: Color = Color.Unspecified,
        val scale: Float = 1f,
    ) : LannoRenScaffoldRow()

    /**
     * Subclass this to get a row with a title and a subtitle.
     */
    abstract class SubtitledScaffoldRow(
        val title: String? = null,
        val titleStyle: TextStyle = regularStyle(TypographyTokens.headlineSmall),
        val subtitle: String? = null,
        val subtitleStyle: TextStyle = mediumStyle(TypographyTokens.titleSmall),
        val titleSpacing: Dp = tileSizeWithMedium,
        val subtitleSpacing: Dp = space0,
        val bottomSpacing: Dp = smallRadius,
        val leadingSpacing: Dp = space0,
        val height: Dp = Dp.Unspecified,
        enabled: Boolean = false,
    ) : LannoRenScaffoldRow(enabled) {
        /**
         * The form the photon rows give: the title's lead-in as wide as a tile ([tileSize]) and the
         * least space below the row ([tileMinSpacing], which some rows name [itemSpacing]).
         */
        constructor(
            title: String?,
            tileSize: Dp,
            tileMinSpacing: Dp = space0,
            itemSpacing: Dp = tileMinSpacing,
        ) : this(title = title, titleSpacing = tileSize, bottomSpacing = maxOf(tileMinSpacing, itemSpacing))
        /** The row as the livestream rows build it: [sideMargin] leads the row; the rows scroll to their bounds. */
        @Suppress("UNUSED_PARAMETER")
        constructor(title: String?, sideMargin: Dp, scrollBoundsPadding: Dp) : this(title = title, leadingSpacing = sideMargin)

        /** The form the continue-watching row gives: the title's lead-in ([contentSpacing]) and the space below the row ([overflowSpacing]). */
        constructor(
            title: String?,
            titleStyle: TextStyle,
            contentSpacing: Dp,
            overflowSpacing: Dp,
        ) : this(title = title, titleStyle = titleStyle, titleSpacing = contentSpacing, bottomSpacing = overflowSpacing)

        /** The form the stories row gives: the space below the row ([itemSpacing]). */
        constructor(title: String?, itemSpacing: Dp) : this(title = title, bottomSpacing = itemSpacing)
    }

    /**
     * Subclass this to get a row with no title, drawn on its own background colour.
     */
    abstract class BackgroundScaffoldRow(val backgroundColor: Color = Color.Unspecified) : LannoRenScaffoldRow()
}
