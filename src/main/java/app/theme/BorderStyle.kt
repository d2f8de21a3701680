package app.theme

/**
 * Photon design system - Border Styles
 * Pre-built border configurations
 */
sealed class BorderStyle(
    val strokeWidth: Float = 1f,
    val color: String = ThemeColors.white(), val opacity: Float = 1f,
    val shape: Shadow = ShadowTokens.noShadow, val visible: Boolean = false
) {
    /**
     * Zero stroke width, not visible, and 0.2 opacity; color and shape stay at defaults.
     */
    object Thin : BorderStyle(
        strokeWidth = 0f,
        opacity = 0.2f,
        visible = false
    )

    object Thick : BorderStyle(
        color = ThemeColors.dark(),
        shape = ShadowTokens.shadowLevel4,
        visible = true
    )

    /** The unselected style, as the logo thumbnail's default state. */
    companion object {
        val Default: BorderStyle get() = Thin
    }
}
