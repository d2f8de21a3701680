/*
 * Reads and writes AllProjectsQuery.Season as a JSON object holding two nullable strings, id and
 * name. fromJson assigns each one by its index in RESPONSE_NAMES and leaves missing keys null.
 * toJson always writes both keys, using null for absent values.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllProjectsQuery

object IdNameAdapter : Adapter<AllProjectsQuery.Season> {
  val RESPONSE_NAMES = listOf("id", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllProjectsQuery.Season {
    var id: String? = null
    var name: String? = null

    while (true) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AllProjectsQuery.Season(
            id = id,
            name = name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllProjectsQuery.Season) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
