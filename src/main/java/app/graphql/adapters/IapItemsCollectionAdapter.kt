package app.graphql.adapters

import app.graphql.IapScreenDataQuery

public object IapItemsCollectionAdapter : ng.a_2<IapScreenDataQuery.DetailsScreenItemsCollection> {
  public val RESPONSE_NAMES: List<String> = listOf("items")

  override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
          IapScreenDataQuery.DetailsScreenItemsCollection {
    var items: List<IapScreenDataQuery.Item?>? = null
    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // Unlike the other element adapters in these files, TypenameFragmentAdapter2 is wrapped
        // with true. b passes the same flag, so reading and writing stay symmetric.
        0 -> items =
            ng.b_2.a(ng.b_2.b(ng.b_2.c(TypenameFragmentAdapter2,
            true))).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return IapScreenDataQuery.DetailsScreenItemsCollection(
      items = items ?: ng.f_2.a(reader, "items")
    )
  }

  override fun b(
    writer: rg.g_2,
    customScalarAdapters: ng.y_2,
    `value`: IapScreenDataQuery.DetailsScreenItemsCollection
  ) {
    writer.u1("items")
    ng.b_2.a(ng.b_2.b(ng.b_2.c(TypenameFragmentAdapter2,
        true))).d(writer, customScalarAdapters, value.items)
  }
}
