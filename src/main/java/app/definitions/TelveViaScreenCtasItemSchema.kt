/*
 * Declares the GraphQL union TelveViaScreenCtasItem, whose two possible member types are read from
 * FeaturedCtaV2Holder.collection and QrCodeCtaHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.UnionType

abstract class TelveViaScreenCtasItemSchema {
    companion object {
        val definition: UnionType = UnionType(
                "TelveViaScreenCtasItem",
                FeaturedCtaV2Holder.collection,
                QrCodeCtaHolder.collection)
    }
}
