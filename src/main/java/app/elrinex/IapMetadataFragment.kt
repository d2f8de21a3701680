/*
 * Carries ten nullable strings: three Cloudinary image paths plus titles, button labels and
 * basic/premium column headers for a screen and its detail view.
 */
package app.elrinex

import com.apollographql.apollo.api.Fragment

data class IapMetadataFragment(
    val backgroundCloudinaryPath: String?,
    val logoCloudinaryPath: String?,
    val posterWallCloudinaryPath: String?,
    val title: String?,
    val backButtonText: String?,
    val detailTitle: String?,
    val detailsButtonText: String?,
    val detailBackButtonText: String?,
    val detailsScreenColumnHeaderBasic: String?,
    val detailsScreenColumnHeaderPremium: String?,
) : Fragment.Data
