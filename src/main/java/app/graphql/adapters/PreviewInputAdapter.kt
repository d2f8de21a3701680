/*
 * Writes the single preview variable of PifDisabledSlugsQuery as a JSON boolean named preview,
 * into an object that the caller has already opened.
 */
package app.graphql.adapters

import app.graphql.PifDisabledSlugsQuery
import com.apollographql.apollo.api.BooleanAdapter
import ng.CustomScalarAdapters
import rg.JsonWriter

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
