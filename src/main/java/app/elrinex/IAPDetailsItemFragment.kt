package app.elrinex

import ng.Fragment

/**
 * Every field is nullable, and missing keys leave them null.
 */
data class IAPDetailsItemFragment(
    val icon: String?,
    val text: String?,
    val premiumOnly: Boolean?,
) : Fragment.Data
