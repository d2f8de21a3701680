/*
 * Converts a StoriesFragment.WatchPosition to and from the fields of a JSON object that the caller
 * has opened, treating id, position and updatedAt as optional.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object WatchPositionAdapter2: Adapter<StoriesFragment.WatchPosition> {
    val FIELD_NAMES = listOf("id", "position", "updatedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoriesFragment.WatchPosition {
        var id: String? = null
        var position: Int? = null
        var updatedAt: Timestamp? = null

        while (true) {
            // The index from selectName picks the field, and an index outside 0 to 2 ends the
            // loop. A missing key leaves its variable null, so an empty object gives a value with
            // all three fields null.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> updatedAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return StoriesFragment.WatchPosition(
            id = id,
            position = position,
            updatedAt = updatedAt
        )
    }

    /**
     * All three names are always written, with nulls emitted as JSON null. updatedAt uses the same
     * nullable Timestamp adapter as the read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoriesFragment.WatchPosition) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("position")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
        writer.name("updatedAt")
        ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.updatedAt)
    }
}
