/*
 * Writes the variables of DiscoverScreenSetQuery as eight named JSON fields, all of them every
 * time and always in the same order.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.list
import app.graphql.DiscoverScreenSetQuery
import com.apollographql.apollo.api.BooleanAdapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import rg.JsonWriter

internal object FilterInputAdapter {
    /**
     * Opens and closes no object itself, so the caller must have an object open on the writer
     * before the call and close it afterwards.
     */
    fun writeFields(
        writer: JsonWriter,
        value: DiscoverScreenSetQuery,
        customScalarAdapters: CustomScalarAdapters,
        excludesDefaultValues: Boolean,
    ) {
        // StringAdapter takes a non-null String, so id, featuredId, locale and region are always
        // written as strings.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("featuredId")
        StringAdapter.toJson(writer, customScalarAdapters, value.featuredId)

        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)

        writer.name("region")
        StringAdapter.toJson(writer, customScalarAdapters, value.region)

        // Both lists are written as JSON arrays of strings, and an empty list gives an empty
        // array.
        writer.name("allowedProjectSlugs")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.allowedProjectSlugs)

        writer.name("allowedContentTypes")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.allowedContentTypes)

        // The two flags are written as JSON booleans.
        writer.name("isGuildMember")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isGuildMember)

        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
    }
}
