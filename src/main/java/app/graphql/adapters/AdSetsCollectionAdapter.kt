package app.graphql.adapters

import app.graphql.PauseScreenAdsQuery

/**
 * One element of the items list in ItemsFragmentAdapter. adSetsCollection is optional; when it is
 * absent the result holds null.
 */
object AdSetsCollectionAdapter : ng.a_2<PauseScreenAdsQuery.AdSetsItem> {
    val RESPONSE_NAMES: List<String> = listOf("adSetsCollection")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
            PauseScreenAdsQuery.AdSetsItem {
        var adSetsCollection: PauseScreenAdsQuery.AdSetsCollection? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 ->
                    adSetsCollection =
                        ng.b_2.b(ng.b_2.c(SlotItemsAdapter, false)).a(reader,
                            customScalarAdapters)
                else -> break@loop
            }
        }
        return PauseScreenAdsQuery.AdSetsItem(
          adSetsCollection = adSetsCollection
        )
    }

    override fun b(
      writer: rg.g_2,
      customScalarAdapters: ng.y_2,
      value: PauseScreenAdsQuery.AdSetsItem
    ) {
        writer.u1("adSetsCollection")
        // Must use the same SlotItemsAdapter wrapping as a, so written output reads back
        // identically.
        ng.b_2.b(ng.b_2.c(SlotItemsAdapter, false)).b(writer, customScalarAdapters,
            value.adSetsCollection)
    }
}
