/*
 * Writes a CreateReactionsInput as name/value pairs into an object the caller has opened; reading
 * one from JSON always throws. Three fields are always written, and reactionTypeId is written only
 * when it is present.
 */
package graphql.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import com.apollographql.apollo.api.present
import app.graphql.types.CreateReactionsInput

/**
 * JSON adapter for [CreateReactionsInput].
 *
 * Serializes only input fields to the GraphQL wire format.
 */
internal object MomentReactionInputAdapter : Adapter<CreateReactionsInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateReactionsInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateReactionsInput,
    ) {
        writer.name("reactedAt")
        IntAdapter.toJson(writer, customScalarAdapters, value.reactedAt)
        writer.name("momentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.momentId)
        writer.name("videoGuid")
        StringAdapter.toJson(writer, customScalarAdapters, value.videoGuid)
        // Unlike the nullable fields in the other input adapters, reactionTypeId goes through
        // StringAdapter. A Present value therefore carries a real string, and this key can never
        // be sent as null. Absent simply drops the key.
        if (value.reactionTypeId is com.apollographql.apollo.api.Optional.Present) {
            writer.name("reactionTypeId")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.reactionTypeId)
        }
    }
}
