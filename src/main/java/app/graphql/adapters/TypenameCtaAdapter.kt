/*
 * Decodes and encodes Item3 of TelveViaScreenDataQuery, a polymorphic object whose __typename
 * decides which inline fragment is filled. fromJson first scans for __typename. Then, for each
 * fragment whose type condition matches, it rewinds the reader and lets that fragment's adapter
 * read the same object again. toJson writes __typename and lets each present fragment adapter add
 * its fields to the same object.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.evaluate
import app.graphql.TelveViaScreenDataQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.possibleTypes
import rg.JsonReader
import rg.JsonWriter

internal object TypenameCtaAdapter : Adapter<TelveViaScreenDataQuery.Item3> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TelveViaScreenDataQuery.Item3 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename no fragment can be chosen, so check throws IllegalStateException
        // here.
        check(typename != null) { "__typename was not found" }

        var onQrCodeCta: TelveViaScreenDataQuery.OnQrCodeCta? = null
        var onFeaturedCtaV2: TelveViaScreenDataQuery.OnFeaturedCtaV2? = null
        // For example, a typename of QrCodeCta fills onQrCodeCta and leaves onFeaturedCtaV2 null,
        // while a typename matching neither condition leaves both null.
        if (possibleTypes("QrCodeCta").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // rewind returns the reader to the start of the object, because the __typename scan
            // has already moved past its fields.
            reader.rewind()
            onQrCodeCta = ShareInfoAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("FeaturedCtaV2").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFeaturedCtaV2 = IconTitleAdapter.fromJson(reader, customScalarAdapters)
        }

        return TelveViaScreenDataQuery.Item3(
          __typename = typename,
          onQrCodeCta = onQrCodeCta,
          onFeaturedCtaV2 = onFeaturedCtaV2
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TelveViaScreenDataQuery.Item3
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        if (value.onQrCodeCta != null) {
            ShareInfoAdapter.toJson(writer, customScalarAdapters, value.onQrCodeCta)
        }
        if (value.onFeaturedCtaV2 != null) {
            IconTitleAdapter.toJson(writer, customScalarAdapters, value.onFeaturedCtaV2)
        }
    }
}
