/*
 * Reads and writes IapDetailsItemFragment as the icon, text and premiumOnly fields of a JSON
 * object, with fromJson and writeValue using one fixed name order.
 */
package app.elrinex

import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

object IapDetailsItemFragmentAdapter : Adapter<IapDetailsItemFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapDetailsItemFragment {
        var icon: String? = null
        var text: String? = null
        var premiumOnly: Boolean? = null

        while (true) {
            // Indexes 0 to 2 follow RESPONSE_NAMES, and premiumOnly is the one field read with the
            // boolean adapter; fields never matched stay null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> premiumOnly = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                else -> {
                    // Reached on any index other than 0 to 2, this return is the loop's only exit.
                    return IapDetailsItemFragment(
                        icon = icon,
                        text = text,
                        premiumOnly = premiumOnly,
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapDetailsItemFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES = listOf("icon", "text", "premiumOnly")

    /**
     * Emits only name/value pairs and never begins or ends an object; ItemAdapter3 calls it
     * directly so these fields land in the same object as __typename.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IapDetailsItemFragment,
    ) {
        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("premiumOnly")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premiumOnly)
    }
}
