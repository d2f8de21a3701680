/*
 * Writes a WatchPositionInput as two always-present keys into an object the caller has opened;
 * reading one from JSON always throws.
 */
package graphql.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.types.WatchPositionInput

/**
 * JSON adapter for [WatchPositionInput].
 *
 * Serializes only input fields to the GraphQL wire format.
 */
internal object WatchPositionInputAdapter : Adapter<WatchPositionInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): WatchPositionInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WatchPositionInput,
    ) {
        writer.name("watchableGuid")
        StringAdapter.toJson(writer, customScalarAdapters, value.watchableGuid)
        // position goes through the non-null IntAdapter, so a value such as 125 is written as the
        // bare number 125, and there is no null case.
        writer.name("position")
        IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
}
