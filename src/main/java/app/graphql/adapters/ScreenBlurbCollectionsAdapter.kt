package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object ScreenBlurbCollectionsAdapter : a_2<TheaterScreenSetQuery.Data> {
  /**
   * The order of these names fixes the branch numbers below. Index 0, 1 and 2 map to the three
   * collections, so inserting or moving a name means renumbering the branches.
   */
  val RESPONSE_NAMES = listOf("theaterScreenSetCollection", "viewCounterBlurbCollection", "pifScreenBlurbCollection")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      TheaterScreenSetQuery.Data {
    var _theaterScreenSetCollection: TheaterScreenSetQuery.TheaterScreenSetCollection? = null
    var _viewCounterBlurbCollection: TheaterScreenSetQuery.ViewCounterBlurbCollection? = null
    var _pifScreenBlurbCollection: TheaterScreenSetQuery.PifScreenBlurbCollection? = null

    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _theaterScreenSetCollection = b_2.b(b_2.d(ItemsNodesAdapter)).a(reader, customScalarAdapters)

        1 -> _viewCounterBlurbCollection = b_2.b(b_2.d(ItemsRowAdapter)).a(reader, customScalarAdapters)

        2 -> _pifScreenBlurbCollection = b_2.b(b_2.d(ItemsCollectionAdapter3)).a(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // Each collection is optional. One missing from the input stays null, and a repeated name
    // keeps only its last value.
    return TheaterScreenSetQuery.Data(
        theaterScreenSetCollection = _theaterScreenSetCollection,
        viewCounterBlurbCollection = _viewCounterBlurbCollection,
        pifScreenBlurbCollection = _pifScreenBlurbCollection
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: TheaterScreenSetQuery.Data) {
    writeScreenBlurbCollections(writer, customScalarAdapters, value)
  }

  fun writeScreenBlurbCollections(writer: g_2, customScalarAdapters: y_2,
      value: TheaterScreenSetQuery.Data) {
    // All three names are written in list order, each one even when its value is null.
    writer.u1("theaterScreenSetCollection")
    b_2.b(b_2.d(ItemsNodesAdapter)).b(writer, customScalarAdapters, value.theaterScreenSetCollection)
    writer.u1("viewCounterBlurbCollection")
    b_2.b(b_2.d(ItemsRowAdapter)).b(writer, customScalarAdapters, value.viewCounterBlurbCollection)
    writer.u1("pifScreenBlurbCollection")
    b_2.b(b_2.d(ItemsCollectionAdapter3)).b(writer, customScalarAdapters, value.pifScreenBlurbCollection)
  }
}
