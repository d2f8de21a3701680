/*
 * Draws the loading placeholder inside the caller's box. With no profile it shows only a small
 * spinner. Otherwise it shows a top-centred column with a loading title, a themed-colour text line
 * and a large avatar of that profile. Declaring it on BoxScope lets the column align itself
 * against the parent box.
 */
package app.discovery.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.GuildSummary
import app.strings.StringIds
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.createBodyTextStyle
import app.theme.createTextStyle
import app.theme.topSpacing
import app.ui.composable.LoadingIndicator
import app.ui.composable.ProfileAvatar
import app.ui.composable.SpinnerSize

@Composable
fun BoxScope.DiscoverLoadingState(
    profile: GuildSummary?,
    defaultImageUrl: String,
) {
    // The early return means none of the column below is composed for a null profile.
    if (profile == null) {
        LoadingIndicator(spinnerSize = SpinnerSize.SmallWithText)
        return
    }
    Column(
        modifier = Modifier.Companion.align(Alignment.Companion.TopCenter),
    ) {
        // The column is pinned to TopCenter, so this spacer sets its distance from the top edge.
        Spacer(modifier = Modifier.Companion.height(topSpacing))
        Text(
            text = stringResource(StringIds.loading_your_profile),
            modifier = Modifier.Companion
                .align(Alignment.Companion.CenterHorizontally)
                .padding(bottom = 12.dp),
            textAlign = TextAlign.Center,
            style = createTextStyle(TypographyTokens.subtitleLarge),
        )
        // Parse the "#RRGGBB" theme color as opaque, falling back when it is malformed.
        val textColor =
            try {
                // For example "#1A2B3C" loses its prefix, parses as 0x1A2B3C, and the OR sets full
                // alpha to give 0xFF1A2B3C; a non-hex value throws from toLong and is caught
                // below.
                Color(ThemeColors.fieldColor.removePrefix("#").toLong(16) or 0xFF000000L)
            } catch (e: Exception) {
                Color.Unspecified
            }
        Text(
            text = "",
            color = textColor,
            modifier = Modifier.Companion
                .width(370.dp)
                .align(Alignment.Companion.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = createBodyTextStyle(TypographyTokens.subtitleMedium),
        )
        // A fixed 35.dp gap separates the text line from the avatar.
        Spacer(modifier = Modifier.Companion.height(35.dp))
        // The avatar is drawn large, with isSelected, showName and showEditIcon all false, and
        // gets defaultImageUrl from the caller.
        ProfileAvatar(
            profile = profile,
            modifier = Modifier.Companion.align(Alignment.Companion.CenterHorizontally),
            defaultImageUrl = defaultImageUrl,
            isSelected = false,
            showName = false,
            showEditIcon = false,
            isLarge = true,
        )
    }
}
