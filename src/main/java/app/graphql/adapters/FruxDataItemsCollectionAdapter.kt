package app.graphql.adapters

import app.graphql.FruxDataQuery
import app.graphql.ScreenTexts

/**
 * items is required: a missing key goes to ng.f_2.a with its name. Elements are read by
 * ScreenTextsAdapter and may be null.
 */
object FruxDataItemsCollectionAdapter : ng.a_2<FruxDataQuery.FruxDataCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
            FruxDataQuery.FruxDataCollection {
        var items: List<ScreenTexts?>? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> items =
                        ng.b_2.a(ng.b_2.b(ng.b_2.c(ScreenTextsAdapter, false))).a(reader,
                                customScalarAdapters)
                else -> break@loop
            }
        }
        return FruxDataQuery.FruxDataCollection(
          items = items ?: ng.f_2.a(reader, "items")
        )
    }

    override fun b(
      writer: rg.g_2,
      customScalarAdapters: ng.y_2,
      value: FruxDataQuery.FruxDataCollection
    ) {
        writer.u1("items")
        // Same wrapping as the read in a, so the list round-trips.
        ng.b_2.a(ng.b_2.b(ng.b_2.c(ScreenTextsAdapter, false))).d(writer,
                customScalarAdapters, value.items)
    }
}
