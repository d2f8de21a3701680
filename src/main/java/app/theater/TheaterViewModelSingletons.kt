/*
 * Holds two shared composable lambdas for row scopes. Each tints an outline icon with a hex color
 * read from the theme and centers it vertically inside fixed padding. They differ only in icon,
 * color source and padding.
 */
package app.theater

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.strings.PhotonResources
import app.theme.ThemeColors
import app.ui.composable.PhotonIcon

internal object TheaterViewModelSingletons {

    val titleContent: @Composable RowScope.() -> Unit =
        {
            val colorHex = ThemeColors.guildIconColor()
            // Theme colors are hex strings; an unparsable one falls back to magenta.
            val tintColor = try {
                // ORing with 0xFF000000 forces full alpha: "#3366CC" parses to 0x3366CC and
                // becomes 0xFF3366CC. An eight-digit "803366CC" also ends as 0xFF3366CC, so any
                // alpha in the string is overridden.
                Color(colorHex.removePrefix("#").toLong(16) or 0xFF000000)
            } catch (e: Exception) {
                Color.Magenta
            }
            PhotonIcon(
                resource = PhotonResources.photon_guild_outline,
                tintColor = tintColor,
                modifier = Modifier.padding(16.dp).align(Alignment.CenterVertically)
            )

        }

    val subtitleContent: @Composable RowScope.() -> Unit =
        {
            val colorHex = ThemeColors.lockIconColor()
            // Theme colors are hex strings; an unparsable one falls back to magenta.
            val tintColor = try {
                // The lock color goes through the same conversion, so its alpha byte is likewise
                // forced opaque. Padding here is 12 dp, against 16 dp for the guild icon.
                Color(colorHex.removePrefix("#").toLong(16) or 0xFF000000)
            } catch (e: Exception) {
                Color.Magenta
            }
            PhotonIcon(
                resource = PhotonResources.photon_lock_outline,
                tintColor = tintColor,
                modifier = Modifier.padding(12.dp).align(Alignment.CenterVertically)
            )

        }
}
