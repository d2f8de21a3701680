/*
 * Writes the four GuildLandingScreenQuery variables, id, kycVerified, locale and preview, as name
 * and value pairs into a JSON writer that the caller has already opened on an object.
 */
package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object UserVariablesWriter {
    fun writeVariables(
        writer: JsonWriter,
        value: GuildLandingScreenQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        writer.name("id")
        // StringAdapter and BooleanAdapter are the non-null forms, so each of these values is
        // always written as an actual string or boolean.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("kycVerified")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.kycVerified)

        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)

        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
    }
}
