package app.ui.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

// The button and the badge row in the forms the immersive header calls them.

/** A header CTA button: it takes the focus only when [isFocusable], and reports its focus to [onFocus]. */
@Composable
fun PhotonButton(
    isFocusable: Boolean,
    text: String?,
    icon: Int?,
    onClick: () -> Unit,
    focusRequester: FocusRequester?,
    onFocus: (Boolean) -> Unit,
) = PhotonButton(
    enabled = isFocusable,
    focusRequester = focusRequester,
    icon = icon,
    text = text,
    onFocusChanged = onFocus,
    onClick = onClick,
)

/** A row of badges, each drawn by its own composable. */
@Composable
fun BadgeRow(badges: List<@Composable BoxScope.() -> Unit>, modifier: Modifier = Modifier) {
    Row(modifier) {
        badges.forEach { badge -> Box(content = badge) }
    }
}
