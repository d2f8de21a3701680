package app.graphql.adapters

import app.graphql.FruxDataQuery

/**
 * Top-level data for FruxDataQuery. fruxDataCollection is optional: if it is absent, Data holds
 * null instead of failing.
 */
object FruxDataCollectionAdapter : ng.a_2<FruxDataQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("fruxDataCollection")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
            FruxDataQuery.Data {
        var fruxDataCollection: FruxDataQuery.FruxDataCollection? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 ->
                    fruxDataCollection =
                        ng.b_2.b(ng.b_2.c(FruxDataItemsCollectionAdapter, false)).a(reader,
                            customScalarAdapters)
                else -> break@loop
            }
        }
        return FruxDataQuery.Data(
          fruxDataCollection = fruxDataCollection
        )
    }

    override fun b(
      writer: rg.g_2,
      customScalarAdapters: ng.y_2,
      value: FruxDataQuery.Data
    ) {
        writer.u1("fruxDataCollection")
        // Uses the same FruxDataItemsCollectionAdapter wrapping as a, so output reads back through
        // this adapter.
        ng.b_2.b(ng.b_2.c(FruxDataItemsCollectionAdapter, false)).b(writer,
            customScalarAdapters, value.fruxDataCollection)
    }
}
