/*
 * Describes an offering's labels and RevenueCat id, with an optional perks collection whose list
 * may hold null entries, each pairing __typename with item details.
 */
package app.elrinex

import com.apollographql.apollo.api.Fragment

data class IapOfferingFragment(
    val revenueCatId: String?,
    val title: String?,
    val subtitle: String?,
    val badgeText: String?,
    val buttonText: String?,
    val perksCollection: PerksCollection?,
) : Fragment.Data {
    data class PerksCollection(
        val items: List<Item?>,
    )

    data class Item(
        val __typename: String,
        val iAPDetailsItemFragment: IapDetailsItemFragment,
    )
}
