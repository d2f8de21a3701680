/*
 * Converts ViewerRegionQuery.Viewer to and from a JSON object holding one nullable string, region.
 * fromJson loops until selectName stops returning index 0 and keeps the last region it saw. toJson
 * always writes the region key, with null when the value is absent.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ViewerRegionQuery

object RegionAdapter : Adapter<ViewerRegionQuery.Viewer> {
  val RESPONSE_NAMES = listOf("region")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerRegionQuery.Viewer {
    var region: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ViewerRegionQuery.Viewer(
            region = region
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewerRegionQuery.Viewer) {
    writer.name("region")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
  }
}
