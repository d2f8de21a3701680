/*
 * Defines fixed text palettes as singleton data objects over shared defaults: enabled, dark label,
 * white subtitle, accent icon and opacity 0.5f.
 */
package app.theme

sealed class TextPalette(
    val enabled: Boolean = true,
    val label: String = ThemeColors.dark(),
    val subtitle: String = ThemeColors.white(),
    val iconName: String = ThemeColors.accent(), val opacity: Float = 0.5f
) {
    data object Gray700 : TextPalette(
        label = ThemeColors.ink()
    )

    data object Standard : TextPalette()

    /**
     * Warm01 and White are the only palettes that turn enabled off and raise opacity to 1f, and
     * they differ only in using muted versus white for label and icon.
     */
    data object Warm01 : TextPalette(
        enabled = false,
        label = ThemeColors.muted(),
        iconName = ThemeColors.muted(),
        opacity = 1f
    )

    data object White : TextPalette(
        enabled = false,
        label = ThemeColors.white(),
        iconName = ThemeColors.white(),
        opacity = 1f
    )
}
