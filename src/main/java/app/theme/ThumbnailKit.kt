package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.device.DeviceProfile

/** The thumbnail's accessory texts under the name the thumbnails use. */
typealias ThumbnailAccessoryText = PhotonThumbnailAccessoryText

/** The badge beside a thumbnail's title: a check mark or a count. */
sealed interface ThumbnailBadge {
    data object None : ThumbnailBadge
    data object Checked : ThumbnailBadge
    data class Count(val count: Int) : ThumbnailBadge
}

/** The accessory's badge style as a ThumbnailBadge. */
val PhotonThumbnailAccessoryText.badge: ThumbnailBadge
    get() = when (val indicator = badgeStyle) {
        is Indicator.Checkmark -> ThumbnailBadge.Checked
        is Indicator.Number -> ThumbnailBadge.Count(indicator.number)
        else -> ThumbnailBadge.None
    }

/**
 * ShadowParams under the names the thumbnails read: visible marks the focused params (the ones with
 * a shadow), and scale is the image's alpha (dimmed when unfocused).
 */
val ShadowParams.isFocused: Boolean get() = visible
val ShadowParams.imageAlpha: Float get() = scale

/**
 * TextPalette under the names the thumbnails read: an enabled palette shows its border only on
 * focus, in iconName's colour; label, opacity and subtitle colour the title badge.
 */
val TextPalette.showBorder: Boolean get() = enabled
val TextPalette.borderColor: String get() = iconName
val TextPalette.badgeBackground: String get() = label
val TextPalette.badgeAlpha: Float get() = opacity
val TextPalette.badgeTextColor: String get() = subtitle

/** A shadow given by its opacity, vertical offset and blur radius. */
fun ShadowSpec(opacity: Float, offsetY: Float, blurRadius: Float): Shadow =
    Shadow(radius = blurRadius, offset = offsetY, alpha = opacity)

fun regularTextStyle(metrics: FontMetrics): TextStyle = metrics.regularStyle

fun boldTextStyle(metrics: FontMetrics): TextStyle = metrics.boldStyle

/** A "#RRGGBB" colour with the given alpha. */
fun colorWithAlpha(hex: String, alpha: Float): Color =
    Color(hex.removePrefix("#").toLong(16) or 0xFF000000).copy(alpha = alpha)

/** Unfocused thumbnails fade only where animations are affordable: not on low-powered devices. */
val DeviceProfile.fadesUnfocused: Boolean get() = !isLowPowerDevice()

/** The params object itself (its INSTANCE, as Java callers reach it). */
val ShadowParams.instance: ShadowParams get() = this

/** The texts of a livestream card: [overlayText] its title, [bottomText] its date line. */
fun ThumbnailAccessoryText(overlayText: String?, bottomText: String?): ThumbnailAccessoryText =
    PhotonThumbnailAccessoryText(watchableTitle = overlayText, bottomText = bottomText)
