/*
 * Reads and writes FruxDataQuery.FruxDataCollection, whose items field is a required list handled
 * element by element by ScreenTextsAdapter. Because the chain is list() over nullable() over
 * obj(), the JSON is an array in which each entry is either null or an object.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.FruxDataQuery
import app.graphql.FruxDataQuery.Item as ScreenTexts

object FruxDataItemsCollectionAdapter : Adapter<FruxDataQuery.FruxDataCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FruxDataQuery.FruxDataCollection {
        var items: List<ScreenTexts?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements may be null one by one: [null, {...}] gives a two-entry list whose
                // first entry is null.
                0 -> items =
                        ScreenTextsAdapter.obj().nullable().list().fromJson(reader,
                                customScalarAdapters)
                else -> break@loop
            }
        }
        // items stays null only when the key never appeared, and missingField then throws instead
        // of building a collection with no list.
        return FruxDataQuery.FruxDataCollection(
          items = items ?: missingField(reader, "items")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FruxDataQuery.FruxDataCollection
    ) {
        writer.name("items")
        ScreenTextsAdapter.obj().nullable().list().toJson(writer,
                customScalarAdapters, value.items)
    }
}
