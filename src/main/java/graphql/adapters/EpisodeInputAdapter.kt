/*
 * Writes a CreatePifAttributionInput as three name/value pairs into an object the caller has
 * already opened; parsing one from JSON is refused with IllegalStateException.
 */
package graphql.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.types.CreatePifAttributionInput

/**
 * JSON adapter for [CreatePifAttributionInput].
 *
 * Serializes only input fields to the GraphQL wire format.
 */
internal object EpisodeInputAdapter : Adapter<CreatePifAttributionInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreatePifAttributionInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreatePifAttributionInput,
    ) {
        // All three fields are required, so each key is written every time and in this fixed
        // order. The non-null String and Boolean adapters have no null case.
        writer.name("episode")
        StringAdapter.toJson(writer, customScalarAdapters, value.episode)
        writer.name("record")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.record)
        writer.name("projectSlug")
        StringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)
    }
}
