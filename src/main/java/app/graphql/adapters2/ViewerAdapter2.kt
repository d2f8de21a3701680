/*
 * Reads and writes the data of ViewerRegionQuery, a single nullable viewer object handled by
 * RegionAdapter through obj() and nullable(). A missing viewer key leaves the field null, and
 * toJson always writes the key.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ViewerRegionQuery.Data
import app.graphql3.ViewerRegionQuery.Viewer

object ViewerAdapter2 : Adapter<Data> {
  val RESPONSE_NAMES: List<String> = listOf("viewer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _viewer: Viewer? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _viewer = RegionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      viewer = _viewer
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("viewer")
    RegionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
  }
}
