/*
 * Writes the reaction mutation's input variable as a JSON array into an object the caller has
 * opened. With nullable().list(), the array itself must be present but any element may be null,
 * and MomentReactionInputAdapter writes each element that is present.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.CreateReactionMutation
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import graphql.adapters.MomentReactionInputAdapter

internal object InputSerializer {
    fun writeInput(
        writer: JsonWriter,
        value: CreateReactionMutation,
        customScalarAdapters: CustomScalarAdapters,
        emitDefaults: Boolean,
    ) {
        writer.name("input")
        MomentReactionInputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.input)
    }
}
