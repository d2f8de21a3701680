/*
 * Holds one detail row: icon, text and a nullable premium-only flag.
 */
package app.elrinex

import com.apollographql.apollo.api.Fragment

data class IapDetailsItemFragment(
    val icon: String?,
    val text: String?,
    val premiumOnly: Boolean?,
) : Fragment.Data
