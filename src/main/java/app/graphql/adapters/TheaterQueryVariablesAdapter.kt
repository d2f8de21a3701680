/*
 * Writes the variables of TelveViaScreenDataQuery as name/value pairs inside a JSON object that
 * the caller has already begun. It makes only toJson calls and never reads.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.TelveViaScreenDataQuery

/**
 * Writes the TelveViaScreenDataQuery variables one key per field, in this fixed order. All eight
 * are written whatever their values.
 */
object TheaterQueryVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: TelveViaScreenDataQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("theaterSlug")
        StringAdapter.toJson(writer, customScalarAdapters, value.theaterSlug)
        writer.name("episodeGuid")
        StringAdapter.toJson(writer, customScalarAdapters, value.episodeGuid)
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)
        writer.name("region")
        StringAdapter.toJson(writer, customScalarAdapters, value.region)
        // allowedContentTypes goes through StringAdapter.list(), so it is written as a JSON array
        // of non-null strings; an empty list gives [].
        writer.name("allowedContentTypes")
        StringAdapter.list().toJson(writer, customScalarAdapters,
            value.allowedContentTypes)
        // The booleans are written through BooleanAdapter as JSON true or false, never as strings.
        writer.name("isGuildMember")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isGuildMember)
        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
    }
}
