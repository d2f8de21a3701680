package app.elrinex

import ng.Fragment

/**
 * All ten fields are nullable strings, and none is needed to build the value.
 */
data class IAPMetadataFragment(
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
