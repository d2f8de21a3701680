/*
 * Bundles a purchase screen's metadata, three optional offerings, default selection id and detail
 * items.
 */
package app.model

data class IapScreen(
    val metadata: IAPScreenMetadata?,
    val basicOffering: IapOffering?,
    val monthlyOffering: IapOffering?,
    val annualOffering: IapOffering?,
    val defaultOfferingSelectionId: String?,
    val detailsScreenItems: List<IAPDetailsItem>
)
