/*
 * Serializes the variables of a GuildEarlyAccessSetQuery as four named JSON values, id,
 * projectSlug, locale and preview, in that fixed order.
 */
package app.graphql.adapters

import app.graphql.GuildEarlyAccessSetQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PageQueryVariablesWriter {

    fun writeVariables(
        writer: JsonWriter,
        value: GuildEarlyAccessSetQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Each value goes through a non-null adapter and is written unconditionally. The names go
        // into an object the caller has already begun, since nothing here opens or closes one.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("projectSlug")
        StringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)

        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)

        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
    }
}
