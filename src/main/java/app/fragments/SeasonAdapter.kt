/*
 * Maps a season object, with an optional episode list, id and name, to and from
 * ProjectFragment.Season, handing each episode to TypenameWithRefAdapter.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object SeasonAdapter : Adapter<ProjectFragment.Season> {
    val RESPONSE_FIELDS = listOf(
        "episodes",
        "id",
        "name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectFragment.Season {
        var episodes: List<ProjectFragment.Episode>? = null
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // obj(true) buffers every episode object because TypenameWithRefAdapter rewinds
                // the reader to parse it twice; the list itself may be null, but its elements are
                // not wrapped in nullable().
                0 -> episodes = TypenameWithRefAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProjectFragment.Season(episodes, id, name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectFragment.Season) {
        writer.name("episodes")
        // obj() wraps each episode's flattened fields in their own JSON object inside the array.
        TypenameWithRefAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.episodes)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
