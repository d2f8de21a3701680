/*
 * Holds one offering's optional id, display texts and perk items.
 */
package app.model

data class IapOffering(
    val revenueCatId: String?,
    val title: String?,
    val subtitle: String?,
    val badgeText: String?,
    val buttonText: String?,
    val perks: List<IAPDetailsItem>
)
