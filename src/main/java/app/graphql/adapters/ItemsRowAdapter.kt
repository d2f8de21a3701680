package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import ng.Adapter
import ng.Adapters
import ng.Assertions
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

internal object ItemsRowAdapter : Adapter<TheaterScreenSetQuery.ViewCounterBlurbCollection> {
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheaterScreenSetQuery.ViewCounterBlurbCollection {
        // Unlike the top-level fields, items is required. Its entries may still be null.
        var items: List<TheaterScreenSetQuery.TextField?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> items = Adapters.list(Adapters.nullable(Adapters.obj(TextFieldAdapter))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Parsing stops if "items" never appeared. The non-null use below needs missingField to
        // never return.
        if (items == null) {
            Assertions.missingField(reader, "items")
        }
        return TheaterScreenSetQuery.ViewCounterBlurbCollection(items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.ViewCounterBlurbCollection) {
        writer.name("items")
        Adapters.list(Adapters.nullable(Adapters.obj(TextFieldAdapter))).toJson(writer, customScalarAdapters, value.items)
    }
}
