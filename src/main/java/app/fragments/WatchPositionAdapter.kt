/*
 * Converts EpisodeFragment.WatchPosition to and from JSON as id, position and updatedAt, all
 * nullable; EpisodeFragmentAdapter uses it for the watchPosition field.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.EpisodeFragment.WatchPosition
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object WatchPositionAdapter : Adapter<WatchPosition> {
    val RESPONSE_NAMES = listOf<String>("id", "position", "updatedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchPosition {
        var id: String? = null
        var position: Int? = null
        var updatedAt: Timestamp? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // updatedAt is a Timestamp, so ScalarAdapters.scalarAdapter decodes it instead of
                // a built-in adapter; nullable() returns null for JSON null before that adapter is
                // called.
                2 -> updatedAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return WatchPosition(id, position, updatedAt)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WatchPosition) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("position")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)

        writer.name("updatedAt")
        // Encoding uses the same ScalarAdapters.scalarAdapter, so one adapter handles a Timestamp
        // both ways; null is written as JSON null.
        ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.updatedAt)
    }
}
