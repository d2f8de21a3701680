/*
 * Draws a centered column: a clickable, focusable avatar box, then an optional name label,
 * subtitle, role tag and edit button. Two focus flags, one set by the avatar box and one reported
 * by the edit button, merge into hasFocus. That single value drives one transition, which animates
 * the name's color channels, its scale and the edit button's opacity. Theme hex colors are parsed
 * on each composition and fall back to Color.Unspecified when parsing throws. When focusable is
 * false, the animated values are bypassed in favor of a fixed color, scale 1 and full opacity.
 */
package app.ui.composable

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.model.ProfileState
import app.ui.theme.AppRippleTheme
import app.ui.theme.AppTypography
import app.ui.theme.AvatarBorder
import app.ui.theme.AvatarContent
import app.ui.theme.AvatarOverlay
import app.theme.ThemeColors
import app.ui.theme.labelTextStyle
import app.ui.theme.rgbColor
import app.ui.theme.textStyle
import app.ui.util.thenIf
import app.ui.util.tweenSpec

// Profile avatar with a focus-animated name, optional subtitle, role tag and edit button
@Composable
fun ProfileAvatar(
    profile: ProfileState,
    modifier: Modifier = Modifier,
    fallbackName: String = "",
    focusRequester: FocusRequester? = null,
    editFocusRequester: FocusRequester? = null,
    focusable: Boolean = true,
    showLabel: Boolean = true,
    subtitle: String? = null,
    showAdminRole: Boolean = true,
    showLimitedRole: Boolean = true,
    showEdit: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit = {},
    onEditClick: () -> Unit = {}
) {
    // isFocused follows the avatar box's focus through onFocusChanged. isSelected is written only
    // by the edit button's onFocusChanged callback. Both are remembered so they persist across
    // recompositions.
    var isFocused by remember { mutableStateOf(false) }
    var isSelected by remember { mutableStateOf(false) }
    // takeUnless treats both null and blank names as missing, so a name of "  " shows the
    // localized default profile name.
    val displayName = profile.name.takeUnless { it.isNullOrBlank() }
        ?: stringResource(R.string.default_profile_name)
    val hasSubtitle = subtitle != null
    // Uses profile.avatar when it is non-null, otherwise fallbackName, and passes the result to
    // AvatarImage.
    val secondaryText = profile.avatar ?: fallbackName
    // Theme colors are hex strings with an optional leading '#', forced to full opacity
    val tagColorHex = ThemeColors.tagColor
    val focusRingColor = try {
        // For example, "#1A2B3C" becomes "1A2B3C", which parses to 0x1A2B3C; OR-ing with
        // 0xFF000000 gives the opaque 0xFF1A2B3C. Text that is not hex throws
        // NumberFormatException, which the catch turns into Color.Unspecified.
        Color(tagColorHex.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.Unspecified
    }
    val focusedTextColorHex = ThemeColors.focusedTextColor
    val focusRingColorSecond = try {
        Color(focusedTextColorHex.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.Unspecified
    }
    val textColorHex = ThemeColors.textColor
    val outerRingColor = try {
        Color(textColorHex.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.Unspecified
    }

    // Focus on either the avatar or the edit button counts as group focus. Moving focus from the
    // avatar down to the edit button therefore keeps the name highlighted and the button visible.
    // It also keeps the button enabled, since its enabled flag depends on hasFocus.
    val hasFocus = isFocused || isSelected
    val focusTransition = updateTransition(hasFocus, label = "ProfileAvatar focus")
    // The name color is animated as three separate float channels. Each moves over 200 ms between
    // the focused-text color and the plain text color, and rgbColor recombines them at the name
    // Text.
    val nameRed by focusTransition.animateFloat(transitionSpec = tweenSpec(200), label = "") { focused ->
        if (focused) focusRingColorSecond.red else outerRingColor.red
    }
    val nameGreen by focusTransition.animateFloat(transitionSpec = tweenSpec(200), label = "") { focused ->
        if (focused) focusRingColorSecond.green else outerRingColor.green
    }
    val nameBlue by focusTransition.animateFloat(transitionSpec = tweenSpec(200), label = "") { focused ->
        if (focused) focusRingColorSecond.blue else outerRingColor.blue
    }
    // Fades the edit button from invisible to opaque when the group gains focus. While invisible
    // it still takes up layout space.
    val editAlpha by focusTransition.animateFloat(transitionSpec = tweenSpec(200), label = "") { focused ->
        if (focused) 1f else 0f
    }
    // Enlarges the name by 20% when focused. The scale modifier affects drawing only, so the
    // surrounding layout does not shift.
    val nameScale by focusTransition.animateFloat(transitionSpec = tweenSpec(200), label = "") { focused ->
        if (focused) 1.2f else 1f
    }

    // Every clickable in this subtree uses AppRippleTheme for its press feedback.
    CompositionLocalProvider(
        LocalRippleTheme provides AppRippleTheme
    ) {
        Column(modifier = modifier) {
            Box(
                modifier = Modifier
                    .thenIf(focusRequester != null) {
                        // Attaches the caller's requester so that code outside this composable can
                        // move focus onto the avatar box.
                        focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier
                    }
                    .align(Alignment.CenterHorizontally)
                    .onFocusChanged { isFocused = it.hasFocus }
                    .thenIf(focusable) {
                        // Without this branch, the box is neither clickable nor focusable, so
                        // isFocused stays false.
                        Modifier
                            .clickable(onClick = onClick)
                            .focusable()
                    }
            ) {
                // Box stacks its children in order, so the loader is drawn first and AvatarImage
                // is drawn over it.
                if (isLoading) {
                    Loader(size = LoaderSize.Large)
                }
                // The focused border requires focusable and group focus. The editing overlay
                // appears only while the edit button itself holds focus.
                AvatarImage(
                    Modifier.align(Alignment.Center),
                    if (focusable && hasFocus) AvatarBorder.Focused else AvatarBorder.Default,
                    secondaryText,
                    overlay = if (focusable && isSelected) AvatarOverlay.Editing else AvatarOverlay.None,
                    content = if (isLoading) AvatarContent.Image.Loading else AvatarContent.Image.Ready
                )
            }
            if (showLabel) {
                Spacer(Modifier.height(21.dp))
                // Bottom padding shrinks from 6 dp to 3.5 dp when a subtitle follows. A
                // non-focusable avatar shows the name in the fixed focused-text color.
                Text(
                    displayName,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = if (hasSubtitle) 3.5.dp else 6.dp)
                        .scale(if (focusable) nameScale else 1f),
                    color = if (focusable) rgbColor(nameRed, nameGreen, nameBlue) else focusRingColorSecond,
                    textAlign = TextAlign.Center,
                    style = textStyle(AppTypography.title)
                )
            }
            // The subtitle depends only on being non-null and appears even when showLabel is
            // false.
            if (subtitle != null) {
                Text(
                    subtitle,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 9.dp),
                    color = focusRingColorSecond,
                    textAlign = TextAlign.Center,
                    style = textStyle(AppTypography.caption)
                )
            }
            // Admin profiles obey showAdminRole and all others obey showLimitedRole. The tag text
            // is chosen by the same isAdmin branch.
            val showRole = if (profile.isAdmin) showAdminRole else showLimitedRole
            if (showRole) {
                // Because padding comes after border, the spacing falls inside the rounded
                // outline.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .border(0.5.dp, focusRingColor, RoundedCornerShape(25.dp))
                        .padding(horizontal = 9.dp, vertical = 2.dp)
                ) {
                    Text(
                        stringResource(
                            if (profile.isAdmin) R.string.profiles_selection_admin
                            else R.string.profiles_selection_limited
                        ),
                        modifier = Modifier.align(Alignment.Center),
                        color = focusRingColor,
                        style = labelTextStyle(AppTypography.label)
                    )
                }
            }
            if (showEdit) {
                Spacer(Modifier.height(16.dp))
                // The button shows focus from isSelected, the state its own callback writes, and
                // that callback feeds hasFocus. It is enabled only while the group has focus, or
                // always when the avatar is not focusable.
                IconActionButton(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .alpha(if (focusable) editAlpha else 1f),
                    icon = R.drawable.photon_mode_edit,
                    focusRequester = editFocusRequester,
                    isFocused = isSelected,
                    enabled = hasFocus || !focusable,
                    onFocusChanged = { isSelected = it },
                    onClick = onEditClick
                )
            }
        }
    }
}
