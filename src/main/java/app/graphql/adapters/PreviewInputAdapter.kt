package app.graphql.adapters

import app.graphql.PifDisabledSlugsQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the single preview variable. It is required, so it is written on every call.
 */
internal object PreviewInputAdapter {
    fun writeFields(
        writer: JsonWriter,
        value: PifDisabledSlugsQuery,
        customScalarAdapters: CustomScalarAdapters,
        excludesDefaultValues: Boolean,
    ) {
        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
    }
}
