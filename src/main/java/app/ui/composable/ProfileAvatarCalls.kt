/*
 * Draws a profile's avatar for the picker and account screens. The picker form maps its arguments
 * onto the full form: it uses the generic avatar URL when the profile has no image and an empty
 * name when it has none, and it always shows the name and enables the avatar. The full form keeps
 * its own focus flag, set from focus events, which picks the ring's colour and whether the edit
 * glyph shows.
 */
package app.ui.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.GuildSummary

/** A profile's avatar as the profile picker shows it: its image (or the generic one) and its name. */
@Composable
fun ProfileAvatar(
    profile: GuildSummary,
    isActive: Boolean,
    genericAvatarUrl: String,
    focusRequester: FocusRequester? = null,
    isEditing: Boolean,
    onClick: () -> Unit,
    onFocus: () -> Unit = {},
) = ProfileAvatar(
    account = profile,
    avatarUrl = profile.image ?: genericAvatarUrl,
    focusRequester = focusRequester,
    selected = isActive,
    name = profile.name.orEmpty(),
    showName = true,
    enabled = true,
    showEditIcon = isEditing,
    onClick = onClick,
    onFocus = onFocus,
)

/** A profile's avatar as the account screen shows it: a round image ringed while focused or selected, with its name below. */
@Composable
fun ProfileAvatar(
    account: GuildSummary,
    avatarUrl: String,
    focusRequester: FocusRequester? = null,
    selected: Boolean,
    name: String,
    showName: Boolean,
    enabled: Boolean,
    showEditIcon: Boolean,
    onClick: () -> Unit,
    onFocus: () -> Unit = {},
) {
    // Local to this composition and false at first; only the focus callback below changes it.
    var focused by remember { mutableStateOf(false) }
    Column(Modifier.padding(horizontal = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The ring is white while focused, gray while selected but not focused, and transparent
        // otherwise. The clip comes after the border, so the image is cut to the circle. When
        // disabled, the box neither clicks nor takes focus and is drawn at half opacity.
        Box(
            Modifier
                .size(120.dp)
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .onFocusChanged {
                    focused = it.isFocused
                    // onFocus runs only when focus is gained, not when it is lost.
                    if (it.isFocused) onFocus()
                }
                .border(3.dp, if (focused) Color.White else if (selected) Color.Gray else Color.Transparent, CircleShape)
                .clip(CircleShape)
                .clickable(enabled = enabled, onClick = onClick)
                .focusable(enabled)
                .alpha(if (enabled) 1f else 0.5f),
        ) {
            // The account's own image wins, and avatarUrl is used only when that image is null.
            TVCoilImage(modifier = Modifier.size(120.dp), url = account.image ?: avatarUrl, contentScale = ContentScale.Crop)
            // The edit glyph needs both the edit flag and focus, so an unfocused avatar never
            // shows it.
            if (showEditIcon && focused) Text("✎", Modifier.align(Alignment.BottomEnd).padding(8.dp), color = Color.White)
        }
        if (showName) Text(name, Modifier.padding(top = 8.dp), color = Color.White, textAlign = TextAlign.Center)
    }
}
