/*
 * Turns an UpdateElveRioInput into the JSON fields of a GraphQL mutation argument; reading one
 * back is refused. toJson writes only name/value pairs, with no beginObject or endObject, so the
 * caller must already have an object open on the writer. Each optional field is written only when
 * it is Optional.Present. An Absent field therefore leaves no key at all, while Present(null)
 * sends an explicit null.
 */
package graphql.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.graphql.types.UpdateElveRioInput

/**
 * JSON adapter for [UpdateElveRioInput].
 *
 * Serializes only input fields to the GraphQL wire format.
 */
internal object ElveRioInputAdapter : Adapter<UpdateElveRioInput> {
    /**
     * Always throws IllegalStateException, because this adapter has no way to build the value from
     * JSON.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateElveRioInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateElveRioInput,
    ) {
        // elveRioId is required and always written. All later fields are optional.
        writer.name("elveRioId")
        StringAdapter.toJson(writer, customScalarAdapters, value.elveRioId)
        if (value.name is com.apollographql.apollo.api.Optional.Present) {
            writer.name("name")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
        }
        if (value.avatarId is com.apollographql.apollo.api.Optional.Present) {
            writer.name("avatarId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.avatarId)
        }
        if (value.contentRatingPreferenceId is com.apollographql.apollo.api.Optional.Present) {
            writer.name("contentRatingPreferenceId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contentRatingPreferenceId)
        }
        if (value.exclusiveProjects is com.apollographql.apollo.api.Optional.Present) {
            writer.name("exclusiveProjects")
            // The list items go through the non-null StringAdapter, while the list as a whole may
            // be null. Present(listOf("a", "b")) writes ["a","b"], and Present(null) writes null.
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.exclusiveProjects)
        }
        if (value.restrictedProjects is com.apollographql.apollo.api.Optional.Present) {
            writer.name("restrictedProjects")
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.restrictedProjects)
        }
    }
}
