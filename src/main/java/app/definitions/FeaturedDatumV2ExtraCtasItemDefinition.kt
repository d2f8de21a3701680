/*
 * Builds the FeaturedDatumV2ExtraCtasItem union, whose three member types are the collection
 * values of ExtraCtaHolder, FeaturedCtaV2Holder and QrCodeCtaHolder.
 */
package app.definitions

import com.apollographql.apollo.api.UnionType

abstract class FeaturedDatumV2ExtraCtasItemDefinition {
	companion object {
		val definition = UnionType("FeaturedDatumV2ExtraCtasItem",
		  ExtraCtaHolder.collection,
		  FeaturedCtaV2Holder.collection,
		  QrCodeCtaHolder.collection
        )
	}
}
