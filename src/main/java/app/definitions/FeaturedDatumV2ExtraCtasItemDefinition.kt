package app.definitions

import ng.v0_2

abstract class FeaturedDatumV2ExtraCtasItemDefinition {
	companion object {
		/**
		 * Built once on first companion access from three holder collections, in order.
		 */
		val definition = v0_2("FeaturedDatumV2ExtraCtasItem",
		  ExtraCtaHolder.collection,
		  FeaturedCtaV2Holder.collection,
		  QrCodeCtaHolder.collection
        )
	}
}
