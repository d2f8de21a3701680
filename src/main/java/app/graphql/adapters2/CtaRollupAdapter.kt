/*
 * Maps the mutation's result object to and from JSON: a nullable showCta flag and a nullable
 * nested rollup. fromJson fills both from matching keys and hands the nested object to
 * AddressAdapter. writeValue writes showCta and then benefactorAttributionRollup, in the order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.CreatePifAttributionMutation

object CtaRollupAdapter : Adapter<CreatePifAttributionMutation.CreatePifAttribution> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePifAttributionMutation.CreatePifAttribution {
        var _showCta: Boolean? = null
        var _benefactorAttributionRollup: CreatePifAttributionMutation.BenefactorAttributionRollup? = null
        while (true) {
            // Index 0 reads the flag and index 1 the nested object; any other index ends the loop.
            // Neither field is required, so an object with neither key gives both as null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _showCta = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> _benefactorAttributionRollup = AddressAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreatePifAttributionMutation.CreatePifAttribution(
            showCta = _showCta,
            benefactorAttributionRollup = _benefactorAttributionRollup
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePifAttributionMutation.CreatePifAttribution) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * A null rollup is written as a JSON null under its key rather than being left out.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePifAttributionMutation.CreatePifAttribution) {
        writer.name("showCta")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showCta)
        writer.name("benefactorAttributionRollup")
        AddressAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.benefactorAttributionRollup
        )
    }

    val RESPONSE_NAMES = listOf("showCta", "benefactorAttributionRollup")
}
