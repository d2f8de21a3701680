package app.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.theme.ButtonState
import app.theme.ButtonVariant
import app.theme.LayoutSpec
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.graphics.Color
import theme.ButtonIcon

/**
 * The Photon button as the modals call it, on their white panel: compact buttons take the medium layout, and the
 * secondary (light) states keep its text readable there, focused or not.
 */
@Composable
fun PhotonButton(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    text: String? = null,
    compact: Boolean,
    onClick: () -> Unit = {},
) = PhotonButton(
    modifier = modifier,
    focusRequester = focusRequester,
    layoutSpec = if (compact) LayoutSpec.Medium else LayoutSpec.Large,
    text = text,
    secondary = true,
    onClick = onClick,
)

/** The Photon button drawn in a fixed state, as the tiles and pickers call it. */
@Composable
fun PhotonButtonWithColors(
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.Default,
    style: LayoutSpec = LayoutSpec.Large,
    icon: Int? = null,
    text: String? = null,
) = PhotonButton(modifier = modifier, state = state, layoutSpec = style, icon = icon, text = text)

/** The Photon button with its layout given as style, as the sidebars call it. */
@Composable
fun PhotonButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    style: LayoutSpec,
    icon: Int? = null,
    text: String? = null,
    onClick: () -> Unit = {},
) = PhotonButton(
    modifier = modifier,
    enabled = enabled,
    focusRequester = focusRequester,
    layoutSpec = style,
    icon = icon,
    text = text,
    onClick = onClick,
)

/** The Photon button in a variant: secondary and navigation buttons take the secondary colours. */
@Composable
fun PhotonButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    variant: ButtonVariant,
    icon: Int? = null,
    text: String? = null,
    progress: Float = -1f,
    containerSize: IntSize = IntSize(0, 0),
    onFocused: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) = PhotonButton(
    modifier = modifier,
    enabled = enabled,
    focusRequester = focusRequester,
    icon = icon,
    text = text,
    progress = progress,
    containerSize = containerSize,
    secondary = variant != ButtonVariant.Standard,
    onFocusChanged = onFocused,
    onClick = onClick,
)

/** The same, with the variant given as style. */
@Composable
fun PhotonButton(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    style: ButtonVariant,
    icon: Int? = null,
    text: String? = null,
    progress: Float = -1f,
    containerSize: IntSize = IntSize(0, 0),
    onFocused: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) = PhotonButton(
    modifier = modifier,
    focusRequester = focusRequester,
    variant = style,
    icon = icon,
    text = text,
    progress = progress,
    containerSize = containerSize,
    onFocused = onFocused,
    onClick = onClick,
)

/** The round icon button as the carousel's button row calls it: focused, selectable, with a focus callback. */
@Composable
fun PhotonIconButton(
    modifier: Modifier = Modifier,
    icon: Int,
    isFocused: Boolean,
    selectable: Boolean,
    onFocused: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) = PhotonIconButton(
    modifier = modifier,
    painterResId = icon,
    selected = isFocused,
    enabled = selectable,
    onCheckedChange = onFocused,
    onClick = onClick,
)

/** The logo thumbnail as the project rows call it: its border style, poster and logo. */
@Composable
fun PhotonLogoThumbnail(
    borderStyle: app.theme.BorderStyle,
    modifier: Modifier = Modifier,
    url: String = "",
    logoUrl: String = "",
) = PhotonLogoThumbnail(modifier = modifier, state = borderStyle, imageUrl = url, overlayUrl = logoUrl)

/**
 * The thumbnail as the guild rows call it: shadowParams is the palette, the image is url (or
 * imageUrl), cardSize the dimensions; a selected (completed) item is drawn dimmed, without shadow.
 */
@Composable
fun PhotonThumbnail(
    modifier: Modifier = Modifier,
    shadowParams: app.theme.ShadowParams,
    url: String? = null,
    imageUrl: String? = null,
    textPalette: app.theme.TextPalette = app.theme.TextPalette.Standard,
    accessoryText: app.theme.ThumbnailAccessoryText? = null,
    cardSize: app.theme.Dimensions2 = app.theme.Dimensions2.Rounded.Landscape,
    selected: Boolean = false,
) = PhotonThumbnail(
    modifier = modifier,
    palette = shadowParams,
    imageUrl = url ?: imageUrl ?: "",
    textPalette = textPalette,
    accessory = accessoryText,
    dimensions = cardSize,
    isLoaded = selected,
)

/** The Photon button at a fixed width, as the question sidebar's answers call it. */
@Composable
fun PhotonButton(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    enabled: Boolean = true,
    width: Dp,
    text: String? = null,
    onClick: () -> Unit = {},
) = PhotonButton(
    modifier = modifier.width(width),
    enabled = enabled,
    focusRequester = focusRequester,
    text = text,
    onClick = onClick,
)

/** The Photon button as the carousel's single-button row calls it: its layout as height, its icon as drawableResId. */
@Composable
fun PhotonButton(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    height: LayoutSpec,
    drawableResId: Int? = null,
    text: String? = null,
    onClick: () -> Unit = {},
) = PhotonButton(
    modifier = modifier,
    focusRequester = focusRequester,
    layoutSpec = height,
    icon = drawableResId,
    text = text,
    onClick = onClick,
)

/** The round icon button as the single-button row calls it; the button is always round. */
@Composable
fun PhotonIconButton(
    modifier: Modifier = Modifier,
    drawableResId: Int,
    focusRequester: FocusRequester? = null,
    focused: Boolean,
    @Suppress("UNUSED_PARAMETER") isRounded: Boolean = true,
    onClick: () -> Unit = {},
) = PhotonIconButton(
    modifier = modifier,
    painterResId = drawableResId,
    focusRequester = focusRequester,
    selected = focused,
    enabled = true,
    onClick = onClick,
)

/** The Photon button as the player's banner calls it: [onFocus] gets its focus, [size] is the progress fill's container. */
@Composable
fun PhotonButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    icon: Int? = null,
    text: String? = null,
    progress: Float = -1f,
    size: IntSize = IntSize(0, 0),
    onFocus: (Boolean) -> Unit,
    onClick: () -> Unit = {},
) = PhotonButton(
    modifier = modifier,
    enabled = enabled,
    focusRequester = focusRequester,
    icon = icon,
    text = text,
    progress = progress,
    containerSize = size,
    onFocusChanged = onFocus,
    onClick = onClick,
)

/** The Photon button as the torch results call it: [isActive] is enabled, the icon a [ButtonIcon], at most [maxWidth] wide. */
@Composable
fun PhotonButton(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    focusRequester: FocusRequester? = null,
    icon: ButtonIcon? = null,
    text: String? = null,
    maxWidth: Dp = Dp.Unspecified,
    onClick: () -> Unit = {},
) = PhotonButton(
    modifier = modifier.widthIn(max = maxWidth),
    enabled = isActive,
    focusRequester = focusRequester,
    icon = icon?.res,
    text = text,
    onClick = onClick,
)

/** The score's bar as the torch results call it: [percents] filled in [mainBarColor]. */
@Composable
fun StackedHorizontalBarChart(percents: Int, mainBarColor: Color) = StackedHorizontalBarChart(value = percents, fill = mainBarColor)
