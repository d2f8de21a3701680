/*
 * Top-level data adapter for the attribution mutation. It reads the single createPifAttribution
 * field through CtaRollupAdapter, which passes the nested rollup on to AddressAdapter. writeValue
 * follows the same chain when writing.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.CreatePifAttributionMutation

object CreatePifAttributionAdapter : Adapter<CreatePifAttributionMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePifAttributionMutation.Data {
        var _createPifAttribution: CreatePifAttributionMutation.CreatePifAttribution? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable() wrapper allows a JSON null here. A missing key also leaves the
                // field null, so Data is built in both cases without an error.
                0 -> _createPifAttribution = CtaRollupAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreatePifAttributionMutation.Data(
            createPifAttribution = _createPifAttribution
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePifAttributionMutation.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Only the key and its value are written; the braces of the enclosing object come from the
     * caller.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePifAttributionMutation.Data) {
        writer.name("createPifAttribution")
        CtaRollupAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.createPifAttribution
        )
    }

    val RESPONSE_NAMES = listOf("createPifAttribution")
}
