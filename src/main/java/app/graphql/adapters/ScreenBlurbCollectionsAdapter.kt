/*
 * Reads and writes TheaterScreenSetQuery.Data, an object holding three optional collections, each
 * handled by its own nested adapter: ItemsNodesAdapter, ItemsRowAdapter and
 * ItemsCollectionAdapter3. Each nested adapter is wrapped in obj() and nullable(), so any
 * collection may be null or absent without failing the parse. Writing emits all three names in the
 * order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ScreenBlurbCollectionsAdapter : Adapter<TheaterScreenSetQuery.Data> {
  /**
   * Position ties each name to a branch: 0 is theaterScreenSetCollection, 1 is
   * viewCounterBlurbCollection and 2 is pifScreenBlurbCollection. Reordering this list without
   * also changing the when branches would send a collection to the wrong adapter.
   */
  val RESPONSE_NAMES = listOf("theaterScreenSetCollection", "viewCounterBlurbCollection", "pifScreenBlurbCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TheaterScreenSetQuery.Data {
    var _theaterScreenSetCollection: TheaterScreenSetQuery.TheaterScreenSetCollection? = null
    var _viewCounterBlurbCollection: TheaterScreenSetQuery.ViewCounterBlurbCollection? = null
    var _pifScreenBlurbCollection: TheaterScreenSetQuery.PifScreenBlurbCollection? = null

    // Keys may arrive in any order; a response holding only "pifScreenBlurbCollection" fills just
    // the third local before the loop ends at the object's close.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _theaterScreenSetCollection = ItemsNodesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        1 -> _viewCounterBlurbCollection = ItemsRowAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        2 -> _pifScreenBlurbCollection = ItemsCollectionAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // No missingField check: every absent collection becomes null in Data.
    return TheaterScreenSetQuery.Data(
        theaterScreenSetCollection = _theaterScreenSetCollection,
        viewCounterBlurbCollection = _viewCounterBlurbCollection,
        pifScreenBlurbCollection = _pifScreenBlurbCollection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.Data) {
    writeScreenBlurbCollections(writer, customScalarAdapters, value)
  }

  fun writeScreenBlurbCollections(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TheaterScreenSetQuery.Data) {
    // Each name is followed by its adapter's object, or by a JSON null when the property is null.
    writer.name("theaterScreenSetCollection")
    ItemsNodesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.theaterScreenSetCollection)
    writer.name("viewCounterBlurbCollection")
    ItemsRowAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.viewCounterBlurbCollection)
    writer.name("pifScreenBlurbCollection")
    ItemsCollectionAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.pifScreenBlurbCollection)
  }
}
