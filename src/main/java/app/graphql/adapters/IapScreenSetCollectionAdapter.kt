package app.graphql.adapters

import app.graphql.IapScreenDataQuery

/**
 * Top-level data for IapScreenDataQuery. An absent iapScreenSetCollection leaves the field null.
 */
public object IapScreenSetCollectionAdapter : ng.a_2<IapScreenDataQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("iapScreenSetCollection")

  override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
      IapScreenDataQuery.Data {
    var iapScreenSetCollection: IapScreenDataQuery.IapScreenSetCollection? = null
    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> iapScreenSetCollection =
            ng.b_2.b(ng.b_2.c(GroupItemsAdapter, false)).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return IapScreenDataQuery.Data(
      iapScreenSetCollection = iapScreenSetCollection
    )
  }

  override fun b(
    writer: rg.g_2,
    customScalarAdapters: ng.y_2,
    `value`: IapScreenDataQuery.Data
  ) {
    writer.u1("iapScreenSetCollection")
    // Mirrors the GroupItemsAdapter wrapping used in a; the two must change together.
    ng.b_2.b(ng.b_2.c(GroupItemsAdapter, false)).b(writer, customScalarAdapters,
        value.iapScreenSetCollection)
  }
}
