/*
 * Builds IapScreenDataQuery.MonthlyOffering from one JSON object carrying both __typename and the
 * IapOfferingFragment fields. fromJson scans for __typename, rewinds, and has
 * IapOfferingFragmentAdapter read the whole object again. toJson goes the other way by writing
 * __typename and then calling IapOfferingFragmentAdapter.writeValue, so the fragment's fields sit
 * beside __typename rather than under a key of their own.
 */
package app.graphql.adapters

import app.elrinex.IapOfferingFragmentAdapter
import app.graphql.IapScreenDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypedNodeAdapter2 : Adapter<IapScreenDataQuery.MonthlyOffering> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapScreenDataQuery.MonthlyOffering {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment is read from the same object
        reader.rewind()
        // Rewinding needs a reader that can return to the start of the current object, as the
        // reader behind a buffered obj(true) wrapper can. Because the typename check runs
        // afterwards, a missing __typename is reported only after the fragment has been parsed.
        val iapOfferingFragment = IapOfferingFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Fails when the required field was absent
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return IapScreenDataQuery.MonthlyOffering(
            __typename = typename,
            iapOfferingFragment = iapOfferingFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapScreenDataQuery.MonthlyOffering) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapScreenDataQuery.MonthlyOffering) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        IapOfferingFragmentAdapter.writeValue(writer, customScalarAdapters, value.iapOfferingFragment)
    }
}
