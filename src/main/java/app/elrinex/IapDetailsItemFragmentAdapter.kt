package app.elrinex

import ng.Adapter
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

object IapDetailsItemFragmentAdapter : Adapter<IAPDetailsItemFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IAPDetailsItemFragment {
        var icon: String? = null
        var text: String? = null
        var premiumOnly: Boolean? = null

        while (true) {
            // The branch numbers index RESPONSE_NAMES ("icon"=0, "text"=1, "premiumOnly"=2).
            // Reordering only one of the two swaps fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> icon = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> premiumOnly = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                else -> {
                    return IAPDetailsItemFragment(
                        icon = icon,
                        text = text,
                        premiumOnly = premiumOnly,
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IAPDetailsItemFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES = listOf("icon", "text", "premiumOnly")

    /**
     * Emits the fields without opening an object. This lets ItemAdapter3 splice them into the same
     * object that holds __typename.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IAPDetailsItemFragment,
    ) {
        writer.name("icon")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("text")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("premiumOnly")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premiumOnly)
    }
}
