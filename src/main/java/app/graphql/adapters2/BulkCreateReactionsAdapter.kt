/*
 * Reads and writes the top-level data of the reaction mutation and hands its single
 * bulkCreateReactions field to AckAdapter. The obj().nullable() chain lets that field be JSON
 * null, and it wraps any present value in begin-object and end-object calls around AckAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.CreateReactionMutation
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object BulkCreateReactionsAdapter : Adapter<CreateReactionMutation.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CreateReactionMutation.Data {
        var bulkCreateReactions: CreateReactionMutation.BulkCreateReactions? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() maps an explicit JSON null to null, and an absent key leaves the
                // variable null, so both cases produce the same Data.
                0 -> bulkCreateReactions = AckAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreateReactionMutation.Data(
            bulkCreateReactions = bulkCreateReactions
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateReactionMutation.Data,
    ) {
        writer.name("bulkCreateReactions")
        AckAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bulkCreateReactions)
    }

    private val RESPONSE_NAMES =
        listOf(
            "bulkCreateReactions",
        )
}
