package app.model

/**
 * No defaults, so every field must be passed, though icon and text may be null.
 */
data class IAPDetailsItem(
    val icon: String?,
    val text: String?,
    val premiumOnly: Boolean
) {
    /** The photon icon's name, as the details table looks it up. */
    val iconName: String get() = icon.orEmpty()

    /** Whether the item marks a perk that the premium plan adds (its premium-only flag). */
    val isIncluded: Boolean get() = premiumOnly
}
