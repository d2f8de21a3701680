/*
 * Maps ProjectFragment.WatchPosition to and from JSON with three nullable fields: id, position and
 * updatedAt. The first two use the library's built-in nullable adapters. updatedAt goes through
 * ScalarAdapters.scalarAdapter to become a Timestamp, wrapped with nullable() so a JSON null stays
 * null. MediaPageItemAdapter reaches this adapter through obj().nullable() for the watchPosition
 * key.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object ProgressAdapter : Adapter<ProjectFragment.WatchPosition> {
    /**
     * Indices 0, 1 and 2 here must match the when branches in fromJson.
     */
    val FIELD_NAMES = listOf<String>(
        "id",
        "position",
        "updatedAt"
    )

    /**
     * Example: {"position":90} makes selectName return 1, which stores 90. The next index falls
     * outside the list, so the result has position 90 with null id and updatedAt.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProjectFragment.WatchPosition {
        var id: String? = null

        var position: Int? = null

        var updatedAt: Timestamp? = null

        while (true) {
            // Index of the next field in FIELD_NAMES; any other value ends the object
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> updatedAt =
                    ScalarAdapters.scalarAdapter.nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> return ProjectFragment.WatchPosition(
                    id = id,
                    position = position,
                    updatedAt = updatedAt
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectFragment.WatchPosition
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        )
        writer.name("position")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.position
        )
        writer.name("updatedAt")
        ScalarAdapters.scalarAdapter.nullable().toJson(
            writer,
            customScalarAdapters,
            value.updatedAt
        )
    }
}
