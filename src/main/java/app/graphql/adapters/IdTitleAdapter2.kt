/*
 * Maps TheaterScreenSetQuery.OnHydraRailTheater to and from an object with optional string fields
 * id and title, each passed through NullableStringAdapter. An absent key leaves its field null,
 * and the writer emits both keys in a fixed order.
 */
package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

/**
 * Adapter for [TheaterScreenSetQuery.OnHydraRailTheater].
 */
object IdTitleAdapter2 : Adapter<TheaterScreenSetQuery.OnHydraRailTheater> {
  val RESPONSE_NAMES =
    listOf("id", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheaterScreenSetQuery.OnHydraRailTheater {
    var id: String? = null
    var title: String? = null

    // selectName returns 0 for "id" and 1 for "title", and any other result ends the loop. For
    // example, {"title":"A"} gives id = null and title = "A".
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TheaterScreenSetQuery.OnHydraRailTheater(id = id, title = title)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.OnHydraRailTheater) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
