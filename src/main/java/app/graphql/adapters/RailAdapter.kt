package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import ng.a_2
import ng.b_2
import ng.l_2
import ng.y_2
import rg.f_2
import rg.g_2

public object RailAdapter : a_2<DiscoverScreenSetQuery.RailItem> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * The type name is read first. The inline fragments are then read from the same object, with one
   * pass for each type that matches.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): DiscoverScreenSetQuery.RailItem {
    var typename: String? = null
    var onHydraRail: DiscoverScreenSetQuery.OnHydraRail? = null
    var onCollectionRail: DiscoverScreenSetQuery.OnCollectionRail? = null
    var onElriNex: DiscoverScreenSetQuery.OnElriNex? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment checks below need the type name, so a rail without __typename fails here before
    // any fragment is read.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // For each matching type the reader is rewound and the inline fragment is read from the same object
    if (l_2.a(l_2.c("ElriNex"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.n()
      onElriNex = TypedSlugAdapter.fromJson(reader, customScalarAdapters)
    }

    if (l_2.a(l_2.c("CollectionRail"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.n()
      onCollectionRail = TypedLinkAdapter.fromJson(reader, customScalarAdapters)
    }

    if (l_2.a(l_2.c("HydraRail"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.n()
      onHydraRail = IdTitleAdapter.fromJson(reader, customScalarAdapters)
    }

    return DiscoverScreenSetQuery.RailItem(
      typename = typename,
      onElriNex = onElriNex,
      onCollectionRail = onCollectionRail,
      onHydraRail = onHydraRail
    )
  }

  /**
   * Each fragment is written only when present, in the same Banner, Collection, Hydra order that
   * the reader checks.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.RailItem) {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.typename)
    if (value.onElriNex != null) {
      TypedSlugAdapter.writeData(writer, customScalarAdapters, value.onElriNex)
    }
    if (value.onCollectionRail != null) {
      TypedLinkAdapter.writeData(writer, customScalarAdapters, value.onCollectionRail)
    }
    if (value.onHydraRail != null) {
      IdTitleAdapter.writeData(writer, customScalarAdapters, value.onHydraRail)
    }
  }
}
