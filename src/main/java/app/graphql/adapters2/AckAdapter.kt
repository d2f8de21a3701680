/*
 * Converts the reaction mutation's result object, which holds one optional ack flag, between JSON
 * and its model. BulkCreateReactionsAdapter reaches it through obj(), and that wrapper opens and
 * closes the surrounding JSON object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.CreateReactionMutation

object AckAdapter : Adapter<CreateReactionMutation.BulkCreateReactions> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateReactionMutation.BulkCreateReactions {
        var ack: Boolean? = null

        while (true) {
            // Any result other than index 0 ends the loop, so a missing ack key leaves ack null
            // instead of failing.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ack = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreateReactionMutation.BulkCreateReactions(
            ack = ack
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateReactionMutation.BulkCreateReactions,
    ) {
        // Only the name and value are written here; the braces come from the caller's obj()
        // wrapper.
        writer.name("ack")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ack)
    }

    private val RESPONSE_NAMES =
        listOf(
            "ack",
        )
}
