package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery

/**
 * Both collections are optional and independent: either may be absent and the other still parses.
 */
object DiscoverScreenSetsAdapter : ng.a_2<DiscoverScreenSetQuery.Data> {
    /**
     * Index 0 maps to ItemsAdapter and index 1 to BundleItemsAdapter. Swapping the names here
     * without swapping the branches would feed each collection to the wrong adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("discoverScreenSetCollection",
            "featuredSetV2Collection")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
            DiscoverScreenSetQuery.Data {
        var discoverScreenSetCollection: DiscoverScreenSetQuery.DiscoverScreenSetCollection? = null
        var featuredSetV2Collection: DiscoverScreenSetQuery.FeaturedSetV2Collection? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 ->
                    discoverScreenSetCollection =
                        ng.b_2.b(ng.b_2.c(ItemsAdapter, false)).a(reader,
                            customScalarAdapters)
                1 ->
                    featuredSetV2Collection =
                        ng.b_2.b(ng.b_2.c(BundleItemsAdapter, false)).a(reader,
                            customScalarAdapters)
                else -> break@loop
            }
        }
        return DiscoverScreenSetQuery.Data(
          discoverScreenSetCollection = discoverScreenSetCollection,
          featuredSetV2Collection = featuredSetV2Collection
        )
    }

    override fun b(
      writer: rg.g_2,
      customScalarAdapters: ng.y_2,
      value: DiscoverScreenSetQuery.Data
    ) {
        // Written in RESPONSE_NAMES order, each with the same adapter its read branch uses.
        writer.u1("discoverScreenSetCollection")
        ng.b_2.b(ng.b_2.c(ItemsAdapter, false)).b(writer, customScalarAdapters,
            value.discoverScreenSetCollection)
        writer.u1("featuredSetV2Collection")
        ng.b_2.b(ng.b_2.c(BundleItemsAdapter, false)).b(writer, customScalarAdapters,
            value.featuredSetV2Collection)
    }
}
