/*
 * Defines a closed set of button appearance presets as singleton data objects. Each preset fixes a
 * text color, background, alpha, shadow style and selection flags, and any argument it omits takes
 * the constructor default. The companion object adds alias getters that return those same
 * singletons under role names, so an alias and its target are the same instance.
 */
package app.theme

/**
 * Photon design system - Button States
 * Pre-built button state configurations
 */
sealed class ButtonState(
    val text: String,
    val alpha: Float = 1.0f,
    val background: String,
    val scale: Float = 1.0f,
    val foreground: String = ThemeColors.white(), val elevation: Float = 0f,
    val tint: String = ThemeColors.white(),
    val textStyle: Shadow = ShadowTokens.noShadow, val borderColor: String = ThemeColors.accent(),
    val iconColor: String = ThemeColors.contrast(),
    val selectable: Boolean = false,
    val multiSelect: Boolean = false
) {
    data object ActiveLightMultiSelect : ButtonState(
        alpha = .2f,
        background = ThemeColors.accent(),
        foreground = ThemeColors.primary(),
        elevation = 1f,
        scale = 1.0f,
        text = ThemeColors.accent(),
        selectable = true,
        multiSelect = false
    )

    /**
     * Passes the same arguments as FocusedLightSelectedMultiSelect except selectable, which stays
     * at its default false here, so the unselected and selected focused checkable states differ
     * only in that flag.
     */
    data object FocusedLightUnselectedMultiSelect : ButtonState(
        alpha = .2f,
        foreground = ThemeColors.contrast(),
        elevation = 1f,
        background = ThemeColors.accent(),
        multiSelect = true,
        text = ThemeColors.accent()
    )

    data object FocusedLightSelectedMultiSelect : ButtonState(
        alpha = .2f,
        foreground = ThemeColors.contrast(),
        elevation = 1f,
        background = ThemeColors.accent(),
        selectable = true,
        multiSelect = true,
        text = ThemeColors.accent()
    )


    /**
     * Passes exactly the same arguments as DefaultLight, yet as a separate data object it is a
     * distinct instance, and equals() tells the two apart by type.
     */
    data object DefaultLightMultiSelect : ButtonState(
        text = ThemeColors.accent(),
        alpha = .2f,
        background = ThemeColors.accent(),
        multiSelect = false
    )

    data object Active : ButtonState(
        text = ThemeColors.white(),
        background = ThemeColors.gray(),
        multiSelect = false
    )

    data object ActiveLight : ButtonState(
        text = ThemeColors.gray(),
        background = ThemeColors.white(),
        multiSelect = false
    )

    data object Default : ButtonState(
        text = ThemeColors.white(),
        alpha = .2f,
        background = ThemeColors.white(),
        multiSelect = false
    )

    data object DefaultLight : ButtonState(
        text = ThemeColors.accent(),
        alpha = .2f,
        background = ThemeColors.accent(),
        multiSelect = false
    )

    /**
     * The scale 38f / 100f evaluates to 0.38f, and alpha 0.076f is the lowest alpha of any preset
     * here.
     */
    data object Disabled : ButtonState(
        text = ThemeColors.white(),
        alpha = 0.076f,
        background = ThemeColors.white(),
        scale = 38f / 100f,
        multiSelect = false
    )

    /**
     * Sets alpha to 1.0f, which matches the default, and is the only preset that overrides tint,
     * here to the highlight color instead of white.
     */
    data object Focused : ButtonState(
        alpha = 1.0f,
        background = ThemeColors.surface(),
        tint = ThemeColors.highlight(),
        text = ThemeColors.contrast(),
        textStyle = ShadowTokens.shadowLevel4,
        multiSelect = true
    )

    data object FocusedLight : ButtonState(
        text = ThemeColors.dark(),
        background = ThemeColors.accent(),
        textStyle = ShadowTokens.shadowLevel9,
        multiSelect = true
    )

    data object Pressed : ButtonState(
        alpha = .2f,
        text = ThemeColors.contrast(),
        background = ThemeColors.surface(),
        textStyle = ShadowTokens.shadowLevel1,
        multiSelect = true
    )

    data object PressedLight : ButtonState(
        alpha = .2f,
        text = ThemeColors.dark(),
        background = ThemeColors.accent(),
        textStyle = ShadowTokens.shadowLevel6,
        multiSelect = true
    )

    /**
     * Uses the same alpha, text color and shadow level as PressedLight, and only the background
     * changes, white instead of accent.
     */
    data object PressedLightMultiSelect : ButtonState(
        alpha = .2f,
        text = ThemeColors.dark(),
        background = ThemeColors.white(),
        textStyle = ShadowTokens.shadowLevel6,
        multiSelect = true
    )
    /** The states under the names the Photon button reads: secondary ones are the Light set, checkable ones the multi-select set. */
    companion object {
        // Each getter runs on every access and hands back an existing singleton rather than
        // building a state, so callers can compare an alias with its preset by identity (===).
        val FocusedPressed: ButtonState get() = Pressed
        val Selected: ButtonState get() = Active
        val SecondaryDefault: ButtonState get() = DefaultLight
        val SecondaryFocused: ButtonState get() = FocusedLight
        val SecondaryFocusedPressed: ButtonState get() = PressedLight
        val SecondarySelected: ButtonState get() = ActiveLight
        val CheckableDefault: ButtonState get() = DefaultLightMultiSelect
        val CheckableFocused: ButtonState get() = FocusedLightUnselectedMultiSelect
        val CheckableFocusedSelected: ButtonState get() = FocusedLightSelectedMultiSelect
        val CheckableFocusedPressed: ButtonState get() = PressedLightMultiSelect
        val CheckableSelected: ButtonState get() = ActiveLightMultiSelect
    }
}
