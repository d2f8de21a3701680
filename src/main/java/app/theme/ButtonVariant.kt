package app.theme

/** The Photon button's look: standard, or the secondary colours (also used for navigation buttons). */
enum class ButtonVariant {
    Standard,
    Secondary,
    Navigation,
}

/** The variants as ButtonStyles.Variant.X, as some screens name them. */
object ButtonStyles {
    object Variant {
        val Standard = ButtonVariant.Standard
        val Secondary = ButtonVariant.Secondary
        val Navigation = ButtonVariant.Navigation
    }
}

/** The same, as ButtonStyle.Variant.X. */
object ButtonStyle {
    val Variant = ButtonStyles.Variant
}
