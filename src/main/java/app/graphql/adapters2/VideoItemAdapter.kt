/*
 * Converts EpisodeScenesQuery.Moment, a scene with an id, title, thumbnail, start and end times, a
 * favorite flag and a reaction count, between JSON and objects. Every field is nullable, so no key
 * is required, and an absent key simply leaves its field null. The branch numbers in fromJson
 * follow the order of RESPONSE_NAMES, and toJson writes the keys in that same order.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.EpisodeScenesQuery

object VideoItemAdapter : Adapter<EpisodeScenesQuery.Moment> {
  /**
   * Each name's position in this list is the number matched in fromJson's when branches, so
   * reordering the list without renumbering those branches would store values in the wrong
   * variables; swapping startTime and endTime here, for example, would put the JSON startTime into
   * endTime.
   */
  val RESPONSE_NAMES = listOf("id", "title", "thumbnail", "startTime", "endTime", "favorite", "myReactionCount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeScenesQuery.Moment {
    var id: String? = null
    var title: String? = null
    var thumbnail: String? = null
    var startTime: Double? = null
    var endTime: Double? = null
    var favorite: Boolean? = null
    var myReactionCount: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // startTime and endTime are read as doubles, so JSON values such as 12 and 12.5 become
        // 12.0 and 12.5.
        3 -> startTime = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> endTime = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> favorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> myReactionCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The positional arguments must follow Moment's parameter order, since several of them share a
    // type, and any of the seven may be null.
    return EpisodeScenesQuery.Moment(id, title, thumbnail, startTime, endTime, favorite, myReactionCount)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeScenesQuery.Moment) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("thumbnail")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    writer.name("startTime")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.startTime)
    writer.name("endTime")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.endTime)
    writer.name("favorite")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    writer.name("myReactionCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.myReactionCount)
  }
}
