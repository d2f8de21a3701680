package app.model

/**
 * No defaults, so every field must be passed, though icon and text may be null.
 */
data class IAPDetailsItem(
    val icon: String?,
    val text: String?,
    val premiumOnly: Boolean
)
