/*
 * Writes the variables of AllGuildQuestionsQuery into an already open JSON object as two pairs,
 * locale and then preview.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.AllGuildQuestionsQuery

object LocalePreviewVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: AllGuildQuestionsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // StringAdapter and BooleanAdapter take non-null values, so both keys always carry real
        // values, never JSON null.
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)
        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
    }
}
