/*
 * Draws a thumbnail card whose focus look is driven by a Compose Transition over ShadowParams. The
 * two public entry points create that transition and hand it to a shared scaffold, which animates
 * shadow, frame size, scale and a focus ring from each state's isFocused and shadow values.
 * PhotonThumbnail fills the scaffold with an image, plus an optional progress bar and title pill,
 * while CustomPhotonThumbnail takes any content. A second transition, keyed on the TextPalette,
 * animates the ring colour one channel at a time. Below the frame, an optional accessory block
 * lays out caption rows, a title with a badge and bottom text, and a hex-string helper turns
 * palette and token colours into Color values.
 */
package app.ui.composable

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdetix.tv.R
import app.theme.ColorTokens
import app.theme.Dimensions2
import app.theme.LineStyle
import app.theme.ShadowParams
import app.theme.ShadowSpec
import app.theme.TextPalette
import app.theme.ThumbnailAccessoryText
import app.theme.ThumbnailBadge
import app.theme.TopRightTextStyle
import app.theme.TypographyTokens
import app.theme.boldTextStyle
import app.theme.colorWithAlpha
import app.theme.photonShadow
import app.theme.regularTextStyle
import app.theme.rgbaColor
import app.ui.common.LocalDeviceProfile
import app.ui.common.transitionSpecOf
import app.theme.badge
import app.theme.isFocused
import app.theme.imageAlpha
import app.theme.showBorder
import app.theme.borderColor
import app.theme.badgeBackground
import app.theme.badgeAlpha
import app.theme.badgeTextColor
import app.theme.opacity
import app.theme.offsetY
import app.theme.blurRadius
import app.theme.fadesUnfocused
import java.util.Locale

/**
 * Each new palette value retargets the transition, so every animated value in the scaffold moves
 * toward the new state instead of switching at once.
 */
@Composable
fun PhotonThumbnail(
    modifier: Modifier = Modifier,
    palette: ShadowParams = ShadowParams.Default,
    imageUrl: String,
    borderWidth: Float = 0f,
    textPalette: TextPalette = TextPalette.Standard,
    title: String? = null,
    accessory: ThumbnailAccessoryText? = null,
    dimensions: Dimensions2 = Dimensions2.Rounded.Landscape,
    isLoaded: Boolean = false
) = PhotonThumbnailContent(
    transition = updateTransition(palette, "PhotonThumbnail"),
    modifier = modifier,
    imageUrl = imageUrl,
    borderWidth = borderWidth,
    textPalette = textPalette,
    title = title,
    accessory = accessory,
    dimensions = dimensions,
    isLoaded = isLoaded
)

/**
 * Uses the same transition setup as PhotonThumbnail, but the caller's content goes straight into
 * the shadowed, bordered box. No accessory is passed, so nothing is drawn beneath the frame, and
 * isLoaded keeps its default of false, so the shadows follow the palette.
 */
@Composable
fun CustomPhotonThumbnail(
    modifier: Modifier = Modifier,
    palette: ShadowParams = ShadowParams.Default,
    textPalette: TextPalette = TextPalette.Standard,
    dimensions: Dimensions2 = Dimensions2.Rounded.Landscape,
    content: @Composable BoxScope.() -> Unit
) = PhotonThumbnailScaffold(
    transition = updateTransition(palette, "CustomPhotonThumbnail"),
    modifier = modifier,
    textPalette = textPalette,
    dimensions = dimensions,
    content = content
)

/**
 * Builds the image-based body for the scaffold. Everything drawn here lands in the box that
 * already carries the shadow and the inner border, so the image fills exactly the dimensions-sized
 * area worked out in the scaffold.
 */
@Composable
private fun PhotonThumbnailContent(
    transition: Transition<ShadowParams>,
    modifier: Modifier = Modifier,
    imageUrl: String,
    borderWidth: Float = 0f,
    textPalette: TextPalette = TextPalette.Standard,
    title: String? = null,
    accessory: ThumbnailAccessoryText? = null,
    dimensions: Dimensions2 = Dimensions2.Rounded.Landscape,
    isLoaded: Boolean = false
) {
    PhotonThumbnailScaffold(
        transition = transition,
        modifier = modifier,
        textPalette = textPalette,
        accessory = accessory,
        dimensions = dimensions,
        isLoaded = isLoaded
    ) {
        // On devices whose profile turns fading off, the target alpha is 1 in every state, so the
        // palette's imageAlpha only takes effect where fadesUnfocused is true.
        val fadesUnfocused = LocalDeviceProfile.current.fadesUnfocused
        val imageAlpha by transition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { state ->
            if (fadesUnfocused) state.imageAlpha else 1f
        }
        // isLoaded replaces the animated value with a fixed 0.55, so the image stays dimmed
        // whatever the focus state.
        PhotonImage(
            modifier = Modifier.fillMaxSize().alpha(if (isLoaded) 0.55f else imageAlpha),
            url = imageUrl,
            contentScale = ContentScale.FillHeight
        )
        // Nothing is drawn for zero or negative values. A positive value is passed straight to
        // PhotonProgressBar, which is inset 5dp from the bottom-left corner and stretched across
        // the full width.
        if (borderWidth > 0f) {
            PhotonProgressBar(
                Modifier.align(Alignment.BottomStart).padding(5.dp).fillMaxWidth(),
                borderWidth
            )
        }
        // The title pill sits 6dp in from the top-left corner and has a fixed 16dp height, so its
        // width grows with the text plus 9dp on each side. Locale.ROOT keeps the uppercasing the
        // same whatever the device language.
        if (title != null) {
            Box(
                modifier = Modifier
                    .offset(6.dp, 6.dp)
                    .height(16.dp)
                    .background(colorWithAlpha(textPalette.badgeBackground, textPalette.badgeAlpha), CircleShape)
                    .align(Alignment.TopStart)
            ) {
                Text(
                    text = title.uppercase(Locale.ROOT),
                    modifier = Modifier.padding(horizontal = 9.dp).align(Alignment.Center),
                    color = textPalette.badgeTextColor.toHexColor(),
                    style = boldTextStyle(TypographyTokens.label)
                )
            }
        }
    }
}

/**
 * Sizes the frame from dimensions and drives every focus effect from one transition: the content
 * box keeps its size while an overlay ring grows, the whole frame scales, and the accessory text
 * slides. Callers create the transition; this function only reads its states.
 */
@Composable
private fun PhotonThumbnailScaffold(
    transition: Transition<ShadowParams>,
    modifier: Modifier = Modifier,
    textPalette: TextPalette = TextPalette.Standard,
    accessory: ThumbnailAccessoryText? = null,
    dimensions: Dimensions2 = Dimensions2.Rounded.Landscape,
    isLoaded: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    // Worked sizes: the content box comes out at exactly dimensions.width by dimensions.height.
    // innerWidth minus the two 7dp paddings is width + 18 − 4 − 14, and innerHeight minus the two
    // 3.0625dp paddings is height + 10.125 − 4 − 6.125.
    val outerWidth = remember { dimensions.width + 18f }
    val outerHeight = remember { dimensions.height + 10.125f }
    val innerWidth = remember { outerWidth - 2 * 2f }
    val innerHeight = remember { outerHeight - 2 * 2f }
    val horizontalPadding = remember { 7f }
    // Because 10.125 is exactly what was added to the height, focusedScale below equals
    // outerHeight divided by dimensions.height. For example, a height of 90 gives 100.125 / 90,
    // about 1.11.
    val verticalPadding = remember { 3.0625f }
    // Scale applied to the whole frame while focused
    val focusedScale = remember { outerHeight / (outerHeight - 10.125f) }

    // isLoaded pins all three shadow parameters to zero in every state, so a loaded thumbnail
    // casts no shadow even while focused.
    val shadowOpacity by transition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { state ->
        if (isLoaded) 0f else state.shadow.opacity
    }
    val shadowOffsetY by transition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { state ->
        if (isLoaded) 0f else state.shadow.offsetY
    }
    val shadowBlur by transition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { state ->
        if (isLoaded) 0f else state.shadow.blurRadius
    }
    // When unfocused, the accessory is pushed down by twice verticalPadding (6.125dp); when
    // focused, the offset animates to zero.
    val accessoryOffset by transition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { state ->
        if (state.isFocused) 0f else verticalPadding * 2
    }
    val animatedBorderWidth by transition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { state ->
        if (state.isFocused) 2f else 0f
    }
    val animatedBorderAlpha by transition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { state ->
        if (state.isFocused) 1f else 0f
    }
    // The overlay ring grows from the inner size to the outer size, 4dp larger in each direction.
    // After the shared paddings, the focused ring therefore sits 2dp outside the content on every
    // side, while the unfocused ring lies on the content edge.
    val frameWidth by transition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { state ->
        if (state.isFocused) outerWidth else innerWidth
    }
    val frameHeight by transition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { state ->
        if (state.isFocused) outerHeight else innerHeight
    }
    // The scale runs from 1 to focusedScale. scale only changes drawing, not layout, so the
    // enlarged frame does not push neighbouring items aside.
    val frameScale by transition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { state ->
        if (state.isFocused) focusedScale else 1f
    }

    // Circles get a zero radius for the shadow call, which also receives a separate circle flag.
    // Rounded shapes add 1dp to the radius when the palette does not show the border.
    val cornerRadius = remember(dimensions, textPalette.showBorder) {
        when (dimensions) {
            is Dimensions2.Circle -> 0f
            is Dimensions2.Rounded -> dimensions.cornerRadius + (if (textPalette.showBorder) 0f else 1f)
        }
    }
    // With showBorder, the ring thickens and fades in with focus. Without it, the ring is always
    // 2dp wide and fully opaque, and only its colour follows the palette.
    val borderWidth = if (textPalette.showBorder) animatedBorderWidth else 2f
    val borderAlpha = if (textPalette.showBorder) animatedBorderAlpha else 1f

    // The ring colour animates each RGB channel on its own transition, keyed by the TextPalette,
    // so switching palettes blends the colour separately from focus. The three floats are joined
    // again with borderAlpha in rgbaColor.
    val decorationTransition = updateTransition(textPalette, "PhotonThumbnail decorations")
    val borderRed by decorationTransition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { palette ->
        palette.borderColor.toHexColor().red
    }
    val borderGreen by decorationTransition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { palette ->
        palette.borderColor.toHexColor().green
    }
    val borderBlue by decorationTransition.animateFloat(transitionSpec = transitionSpecOf(200), label = "") { palette ->
        palette.borderColor.toHexColor().blue
    }

    Column(modifier = modifier) {
        Box(modifier = Modifier.width(outerWidth.dp).height(outerHeight.dp).scale(frameScale)) {
            Box(
                modifier = Modifier
                    .width(innerWidth.dp)
                    .height(innerHeight.dp)
                    .padding(horizontal = horizontalPadding.dp)
                    .align(Alignment.Center)
            ) {
                // This inner border always uses the focus-animated width and alpha with
                // ColorTokens.border, whatever showBorder says, and its radius is 1dp smaller. The
                // shadow is drawn on this same box, and the content is placed inside it.
                Box(
                    modifier = Modifier
                        .padding(vertical = verticalPadding.dp)
                        .border(
                            animatedBorderWidth.dp,
                            colorWithAlpha(ColorTokens.border, animatedBorderAlpha),
                            thumbnailShape(dimensions, -1f)
                        )
                        .photonShadow(
                            ShadowSpec(opacity = shadowOpacity, offsetY = shadowOffsetY, blurRadius = shadowBlur),
                            cornerRadius.dp,
                            dimensions is Dimensions2.Circle
                        ),
                    content = content
                )
            }
            // Because this overlay comes after the content box in the same parent, its ring is
            // painted on top of the image.
            Box(
                modifier = Modifier
                    .width(frameWidth.dp)
                    .height(frameHeight.dp)
                    .align(Alignment.Center)
                    .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
                    .border(
                        borderWidth.dp,
                        rgbaColor(borderRed, borderGreen, borderBlue, borderAlpha),
                        thumbnailShape(dimensions)
                    )
            )
        }
        // Padding arithmetic: the top is 6.5 − offset and the bottom is offset, so the total
        // vertical padding stays 6.5dp while the text moves. Unfocused gives 0.375 on top and
        // 6.125 below; focused gives 6.5 on top and 0 below. The coercions keep either value from
        // going negative.
        accessory?.let {
            Box(
                modifier = Modifier
                    .width(outerWidth.dp)
                    .padding(
                        start = 9.dp,
                        top = (6.5f - accessoryOffset).coerceAtLeast(0f).dp,
                        end = 9.dp,
                        bottom = accessoryOffset.coerceAtLeast(0f).dp
                    )
            ) {
                AccessoryText(accessory)
            }
        }
    }
}

/**
 * cornerDelta is ignored for circles. For rounded shapes it shifts the radius; the inner content
 * border passes −1 so it nests inside the outer ring.
 */
private fun thumbnailShape(
    dimensions: Dimensions2,
    cornerDelta: Float = 0f
): Shape = when (dimensions) {
    is Dimensions2.Circle -> CircleShape
    is Dimensions2.Rounded -> RoundedCornerShape((dimensions.cornerRadius + cornerDelta).dp)
}

/**
 * Stacks a caption row, an optional title with badge and optional bottom text. Spacers stand in
 * for the caption row, or for the gap beneath it, when those are absent.
 */
@Composable
private fun AccessoryText(
    accessory: ThumbnailAccessoryText
) {
    Column {
        // When the whole caption row would be empty, a 12.5dp spacer takes its place.
        if (accessory.projectTitle == null && accessory.topRightText == null && accessory.topRightIcon == null) {
            Spacer(modifier = Modifier.height(12.5f.dp))
        }
        Row {
            accessory.projectTitle?.let { title ->
                val style = regularTextStyle(TypographyTokens.caption)
                val color = ColorTokens.gray.toHexColor()
                Text(
                    text = title.uppercase(Locale.ROOT),
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style
                )
            }
            // Only this text takes weight(1f), so it fills the space left after the project title
            // and is right-aligned within it. Both styles use the caption size and differ only in
            // weight and colour.
            accessory.topRightText?.let { text ->
                val style = when (accessory.topRightStyle) {
                    TopRightTextStyle.StandardGray -> regularTextStyle(TypographyTokens.caption)
                    TopRightTextStyle.BoldWhite -> boldTextStyle(TypographyTokens.caption)
                }
                val color = when (accessory.topRightStyle) {
                    TopRightTextStyle.StandardGray -> ColorTokens.gray.toHexColor()
                    TopRightTextStyle.BoldWhite -> ColorTokens.white.toHexColor()
                }
                Text(
                    text = text.uppercase(Locale.ROOT),
                    modifier = Modifier.weight(1f),
                    color = color,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style
                )
            }
            // The icon value is passed through as PhotonCircleIndicator's first argument and
            // tinted by topRightStyle. The −2.5dp offset raises it within the row.
            accessory.topRightIcon?.let { index ->
                val color = when (accessory.topRightStyle) {
                    TopRightTextStyle.StandardGray -> ColorTokens.gray.toHexColor()
                    TopRightTextStyle.BoldWhite -> ColorTokens.white.toHexColor()
                }
                PhotonCircleIndicator(
                    index,
                    color,
                    modifier = Modifier.offset(y = (-2.5f).dp)
                )
            }
        }
        // The 3.5dp gap below the caption row is left out when an icon is present.
        if (accessory.topRightIcon == null) {
            Spacer(modifier = Modifier.height(3.5f.dp))
        }
        accessory.watchableTitle?.let { title ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = boldTextStyle(TypographyTokens.title)
                )
                // Checked draws the check drawable 3dp after the title. Count draws a pill at
                // least 14dp square that widens with the number. Any other badge adds nothing.
                when (val badge = accessory.badge) {
                    ThumbnailBadge.Checked -> {
                        PhotonCircleIndicator(
                            R.drawable.photon_check_badge,
                            ColorTokens.checkBadge.toHexColor(),
                            modifier = Modifier.padding(start = 3.dp)
                        )
                    }
                    is ThumbnailBadge.Count -> {
                        Spacer(modifier = Modifier.width(3.dp))
                        Box(
                            modifier = Modifier
                                .sizeIn(minWidth = 14.dp, minHeight = 14.dp)
                                .background(ColorTokens.badgeBackground.toHexColor(), CircleShape)
                        ) {
                            Text(
                                text = badge.count.toString(),
                                modifier = Modifier.align(Alignment.Center).padding(horizontal = 3.dp),
                                color = ColorTokens.badgeText.toHexColor(),
                                style = boldTextStyle(TypographyTokens.counter)
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
        // The height is fixed at maxLines full lines plus the top padding, so the block keeps its
        // space even for short text. For example, a WhiteMultiLine token with a line height of 16
        // gives 3 × 16 + 6 = 54dp.
        accessory.bottomText?.let { text ->
            val token = when (accessory.bottomStyle) {
                LineStyle.GraySingleLine -> TypographyTokens.label
                LineStyle.WhiteMultiLine -> TypographyTokens.body
            }
            val maxLines = when (accessory.bottomStyle) {
                LineStyle.GraySingleLine -> 1
                LineStyle.WhiteMultiLine -> 3
            }
            val topPadding = when (accessory.bottomStyle) {
                LineStyle.GraySingleLine -> 0.dp
                LineStyle.WhiteMultiLine -> 6.dp
            }
            val textHeight = (token.lineHeight * maxLines).dp
            val style = regularTextStyle(token)
            val color = when (accessory.bottomStyle) {
                LineStyle.GraySingleLine -> ColorTokens.gray.toHexColor()
                LineStyle.WhiteMultiLine -> ColorTokens.white.toHexColor()
            }
            Text(
                text = text,
                modifier = Modifier.height(textHeight + topPadding).padding(top = topPadding),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = style
            )
        }
    }
}

// Parses an "#RRGGBB" string as an opaque color; malformed values fall back to magenta
private fun String.toHexColor(): Color = try {
    // ORing in 0xff000000 sets the alpha byte, so an eight-digit value is also forced opaque.
    Color(removePrefix("#").toLong(16) or 0xff000000)
} catch (e: Exception) {
    // Any parse failure, such as non-hex characters, ends up here.
    Color.Magenta
}
