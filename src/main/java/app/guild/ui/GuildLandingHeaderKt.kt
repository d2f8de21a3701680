/*
 * Draws a guild landing header: a row with a leading spacer, the logo image, a 30dp gap and a
 * column of optional title and body text, then a 45dp vertical spacer.
 */
package app.guild.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.model.GuildLandingHeader
import app.theme.Dimensions
import app.theme.TextStylesDefaults
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.ui.composable.TVCoilImage

@Composable
fun GuildLandingHeaderContent(data: GuildLandingHeader, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {

        Spacer(modifier = Modifier.size(Dimensions.mediumSpacing))

        TVCoilImage(
            modifier = Modifier.size(56.5.dp),
            url = data.logoUrl,
        )
        Spacer(modifier = Modifier.size(30.dp))
        Column {
            // The title and the 9dp gap below it are shown only when the title is non-null, so a
            // missing title leaves no empty space.
            data.title?.let {
                Text(
                    text = it,
                    style = TextStylesDefaults.regularStyle(
                        size = TypographyTokens.displayMedium
                    )
                )
                Spacer(modifier = Modifier.height(9.dp))
            }
            data.bodyText?.let {
                Text(
                    text = it,
                    style = TextStylesDefaults.boldStyle(size = TypographyTokens.captionLarge),
                    // Hex colour string from the theme, forced to full opacity
                    color = try {
                        // The hex text is parsed as a number and OR-ed with 0xFF000000 to force
                        // the alpha byte to opaque, e.g. "#1A2B3C" becomes 0xFF1A2B3C.
                        Color(ThemeColors.highlightHex.removePrefix("#").toLong(16) or 0xFF000000)
                    } catch (e: Exception) {
                        // Any parse failure, such as a non-hex character, falls back to yellow.
                        Color.Yellow
                    }
                )
            }
        }

    }
    // This spacer sits outside the Row, so it is placed after the row in the caller's layout, not
    // inside it.
    Spacer(modifier = Modifier.height(45.dp))
}
