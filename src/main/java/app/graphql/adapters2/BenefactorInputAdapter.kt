/*
 * Writes the two variables of the attribution mutation as named entries into an object the caller
 * has already begun: the input object through EpisodeInputAdapter, then the non-nullable
 * includeBenefactor flag.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.CreatePifAttributionMutation
import com.apollographql.apollo.api.obj
import graphql.adapters.EpisodeInputAdapter

internal object BenefactorInputAdapter {
    fun writeInput(
        writer: JsonWriter,
        value: CreatePifAttributionMutation,
        customScalarAdapters: CustomScalarAdapters,
        emitDefaults: Boolean,
    ) {
        writer.name("input")
        EpisodeInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
        writer.name("includeBenefactor")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBenefactor)
    }
}
