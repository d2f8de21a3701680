/*
 * Serializes the variables of an IapScreenDataQuery. id, locale, region and preview are written
 * every time, while theaterSlug is an Optional whose state decides whether its key appears at all.
 */
package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonWriter

object TheaterVariablesWriter2 {

    fun writeVariables(
        writer: JsonWriter,
        value: IapScreenDataQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        // theaterSlug is written only when a value is present
        if (value.theaterSlug is Optional.Present) {
            writer.name("theaterSlug")
            // present() unwraps the Optional, so Optional.Present(null) writes "theaterSlug":
            // null. Optional.Absent skips this block, and the output then has only id, locale,
            // region and preview.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.theaterSlug)
        }

        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)

        writer.name("region")
        StringAdapter.toJson(writer, customScalarAdapters, value.region)

        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
    }
}
