/*
 * Holds image URLs and text labels for an IAP screen and its details view; every field is nullable
 * with no default.
 */
package app.model

data class IAPScreenMetadata(
    val backgroundUrl: String?,
    val logoUrl: String?,
    val posterWallUrl: String?,
    val title: String?,
    val backButtonText: String?,
    val detailsTitle: String?,
    val detailsButtonText: String?,
    val detailsBackButtonText: String?,
    val detailsScreenColumnHeaderBasic: String?,
    val detailsScreenColumnHeaderPremium: String?
)
