/*
 * Writes the five variables of PauseScreenAdsQuery as name/value pairs into the current JSON
 * object: the strings slug, locale and region, then the booleans isGuildMember and preview.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.PauseScreenAdsQuery

object SlugQueryVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: PauseScreenAdsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Each pair is a writer.name call followed by the value's adapter. The two calls must stay
        // adjacent, or a value would land under the wrong key.
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)
        writer.name("region")
        StringAdapter.toJson(writer, customScalarAdapters, value.region)
        writer.name("isGuildMember")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isGuildMember)
        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
    }
}
