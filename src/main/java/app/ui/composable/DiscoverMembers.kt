package app.ui.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.GuildSummary

/** The spinner's size, under the name the Discover loading state gives it. */
typealias SpinnerSize = LoadingIndicatorSize

/**
 * A profile's avatar as the Discover loading state shows it: its image (or [defaultImageUrl]), not clickable.
 * The avatar has one size, which is the large one.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ProfileAvatar(
    profile: GuildSummary,
    modifier: Modifier = Modifier,
    defaultImageUrl: String,
    isSelected: Boolean,
    showName: Boolean,
    showEditIcon: Boolean,
    isLarge: Boolean,
) = Box(modifier) {
    ProfileAvatar(
        account = profile,
        avatarUrl = profile.image ?: defaultImageUrl,
        selected = isSelected,
        name = profile.name.orEmpty(),
        showName = showName,
        enabled = false,
        showEditIcon = showEditIcon,
        onClick = {},
    )
}
