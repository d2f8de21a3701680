/*
 * Writes the eight variables of TheaterScreenSetQuery as name and value pairs into a JSON writer,
 * in a fixed order. It uses non-null adapters for the four strings, the two string lists and the
 * two flags.
 */
package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.json.JsonWriter

object TheaterVariablesWriter {
    fun writeVariables(
        writer: JsonWriter,
        value: TheaterScreenSetQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Only names and values are written here, so the caller must already have opened the
        // enclosing JSON object.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("theaterSlug")
        StringAdapter.toJson(writer, customScalarAdapters, value.theaterSlug)

        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)

        writer.name("region")
        StringAdapter.toJson(writer, customScalarAdapters, value.region)

        writer.name("allowedProjectSlugs")
        // list() writes the slugs as a JSON array, with one string per entry.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.allowedProjectSlugs)

        writer.name("allowedContentTypes")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.allowedContentTypes)

        writer.name("isGuildMember")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isGuildMember)

        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
    }
}
