package app.graphql.adapters

import app.graphql.PauseScreenAdsQuery

/**
 * Each element is read by AdSetsCollectionAdapter. The list itself is required, while its elements
 * may be null.
 */
object ItemsFragmentAdapter : ng.a_2<PauseScreenAdsQuery.PauseScreenAdTheaterSetCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
            PauseScreenAdsQuery.PauseScreenAdTheaterSetCollection {
        var items: List<PauseScreenAdsQuery.AdSetsItem?>? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 ->
                    items =
                        ng.b_2.a(ng.b_2.b(ng.b_2.c(AdSetsCollectionAdapter, false))).a(reader,
                            customScalarAdapters)
                else -> break@loop
            }
        }
        return PauseScreenAdsQuery.PauseScreenAdTheaterSetCollection(
          items = items ?: ng.f_2.a(reader, "items")
        )
    }

    override fun b(
      writer: rg.g_2,
      customScalarAdapters: ng.y_2,
      value: PauseScreenAdsQuery.PauseScreenAdTheaterSetCollection
    ) {
        writer.u1("items")
        ng.b_2.a(ng.b_2.b(ng.b_2.c(AdSetsCollectionAdapter, false))).d(writer,
            customScalarAdapters, value.items)
    }
}
