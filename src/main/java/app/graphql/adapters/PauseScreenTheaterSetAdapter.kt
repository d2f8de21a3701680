/*
 * Maps the top-level Data of PauseScreenAdsQuery, which holds only the optional
 * pauseScreenAdTheaterSetCollection, to and from JSON. ItemsFragmentAdapter reads and writes the
 * collection itself, wrapped so the value may be an object or JSON null.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.PauseScreenAdsQuery
import ng.Adapter
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

internal object PauseScreenTheaterSetAdapter : Adapter<PauseScreenAdsQuery.Data> {
    private val RESPONSE_NAMES = listOf("pauseScreenAdTheaterSetCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PauseScreenAdsQuery.Data {
        var pauseScreenAdTheaterSetCollection: PauseScreenAdsQuery.PauseScreenAdTheaterSetCollection? = null
        // If the field never appears, the loop ends with the variable still null and Data is built
        // with null rather than failing, unlike the items adapters that call missingField.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pauseScreenAdTheaterSetCollection =
                    ItemsFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return PauseScreenAdsQuery.Data(pauseScreenAdTheaterSetCollection)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PauseScreenAdsQuery.Data) {
        writer.name("pauseScreenAdTheaterSetCollection")
        ItemsFragmentAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.pauseScreenAdTheaterSetCollection)
    }
}
