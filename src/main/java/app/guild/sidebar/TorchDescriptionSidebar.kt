/*
 * Fills the available space with a description panel that has a close button, a localized header
 * and the description text, capped at 22 lines with an ellipsis. Background and body text colors
 * are parsed from theme hex strings the same way as TierType.colorOf, and bad input falls back to
 * Color.Unspecified. On first composition a remembered FocusRequester gives the close button
 * focus, so key navigation starts there.
 */
package app.guild.sidebar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.composable.PhotonButton
import app.theme.LayoutSpec
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.bodyStyle
import app.theme.headerStyle

/**
 * This horizontal inset is shared by the header and the body so that their text edges line up.
 */
private val padding = 33.dp

@Composable
fun TorchDescriptionSidebar(
    description: String,
    isCloseButtonEnabled: Boolean = false,
    onCloseClick: () -> Unit = {},
) {
    val backgroundColor = try {
        Color(ThemeColors.descriptionColor.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.Unspecified
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // Remembered so the same requester survives recomposition and stays attached to the button
        // that the effect below focuses.
        val closeFocusRequester = remember { FocusRequester() }
        Column {
            PhotonButton(
                style = LayoutSpec.Medium,
                text = stringResource(app.resources2.R.string.action_close),
                onClick = onCloseClick,
                enabled = isCloseButtonEnabled,
                modifier = Modifier.padding(start = 26.5.dp, top = 30.dp, bottom = 24.dp),
                focusRequester = closeFocusRequester
            )
            Text(
                style = headerStyle(TypographyTokens.subtitleLarge),
                text = stringResource(app.resources2.R.string.guild_description_header),
                modifier = Modifier.padding(start = padding,
                    end = padding, bottom = 14.5.dp)
            )
            val textColor = try {
                Color(ThemeColors.descriptionTextColor.removePrefix("#").toLong(16) or 0xFF000000)
            } catch (e: Exception) {
                Color.Unspecified
            }
            Text(
                style = bodyStyle(TypographyTokens.bodyMedium),
                color = textColor,
                text = description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 22,
                modifier = Modifier.padding(start = padding, end = padding),
            )
        }
        // Keyed on Unit, so focus is requested once, when this enters composition after the button
        // has been attached to the requester, and recompositions do not pull focus back.
        LaunchedEffect(Unit) {
            closeFocusRequester.requestFocus()
        }
    }
}
