/*
 * Converts the ViewCounterBlurbCollection of TheaterScreenSetQuery to and from JSON: a required
 * items array whose elements, each null or an object, are handled by TextFieldAdapter. Writing
 * emits the name items followed by the array, built through the same adapter chain.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.TheaterScreenSetQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

internal object ItemsRowAdapter : Adapter<TheaterScreenSetQuery.ViewCounterBlurbCollection> {
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheaterScreenSetQuery.ViewCounterBlurbCollection {
        var items: List<TheaterScreenSetQuery.BlurbText?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> items = TextFieldAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response with no items field ends in missingField rather than an empty list; after
        // this check the compiler treats items as non-null for the constructor.
        if (items == null) {
            missingField(reader, "items")
        }
        return TheaterScreenSetQuery.ViewCounterBlurbCollection(items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.ViewCounterBlurbCollection) {
        writer.name("items")
        TextFieldAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}
