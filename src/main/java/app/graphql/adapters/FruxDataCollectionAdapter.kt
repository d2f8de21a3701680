/*
 * Maps the data root of FruxDataQuery to and from JSON. Its single key, fruxDataCollection, goes
 * to FruxDataItemsCollectionAdapter; obj() opens and closes that object, and nullable() lets it be
 * JSON null.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.FruxDataQuery

object FruxDataCollectionAdapter : Adapter<FruxDataQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("fruxDataCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FruxDataQuery.Data {
        // An absent key leaves this null and Data is still built, unlike the items list one level
        // down, which throws when it is missing.
        var fruxDataCollection: FruxDataQuery.FruxDataCollection? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    fruxDataCollection =
                        FruxDataItemsCollectionAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                else -> break@loop
            }
        }
        return FruxDataQuery.Data(
          fruxDataCollection = fruxDataCollection
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FruxDataQuery.Data
    ) {
        // The key is written even when the value is null, which produces an explicit JSON null.
        writer.name("fruxDataCollection")
        FruxDataItemsCollectionAdapter.obj().nullable().toJson(writer,
            customScalarAdapters, value.fruxDataCollection)
    }
}
