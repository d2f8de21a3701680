/*
 * Converts the OnQrCodeCta type nested in FeaturedDatumV2Fragment to and from JSON as seven
 * nullable string fields. fromJson matches each incoming name against RESPONSE_NAMES and stores
 * its value in a local. It builds the object once the reader gives a result outside 0 to 6. toJson
 * hands off to writeValue, which emits the same seven names in the same order, and neither
 * direction opens or closes the JSON object itself.
 */
package app.elrinex

import app.elrinex.FeaturedDatumV2Fragment.OnQrCodeCta
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

object IapDetailsAdapter: Adapter<OnQrCodeCta> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnQrCodeCta {
        // Every field starts null, so a name absent from the input leaves that property null in
        // the result rather than failing.
        var id: String? = null
        var icon: String? = null
        var title: String? = null
        var sidePanelBodyText: String? = null
        var qrCodeUrl: String? = null
        var userVisibleUrl: String? = null
        var contentType: String? = null

        while (true) {
            // The index returned here is a position in RESPONSE_NAMES, so 4 means "qrCodeUrl"; a
            // name seen twice overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> sidePanelBodyText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> qrCodeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> userVisibleUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> {
                    // Any result other than 0 to 6 lands here, and this return is the loop's only
                    // exit, carrying whatever was collected so far.
                    return OnQrCodeCta(
                        id = id,
                        icon = icon,
                        title = title,
                        sidePanelBodyText = sidePanelBodyText,
                        qrCodeUrl = qrCodeUrl,
                        userVisibleUrl = userVisibleUrl,
                        contentType = contentType,
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnQrCodeCta) {
        writeValue(writer, customScalarAdapters, value)
    }


    /**
     * The order must match the when branches in fromJson: moving an entry shifts its index and
     * routes its value into the wrong property.
     */
    private val RESPONSE_NAMES = listOf("id", "icon", "title", "sidePanelBodyText", "qrCodeUrl", "userVisibleUrl", "contentType")
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnQrCodeCta) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("sidePanelBodyText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sidePanelBodyText)
        writer.name("qrCodeUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.qrCodeUrl)
        writer.name("userVisibleUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userVisibleUrl)
        writer.name("contentType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
    }
}
