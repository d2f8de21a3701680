/*
 * Converts the OnQrCodeCta part of TelveViaScreenDataQuery to and from a JSON object of seven
 * optional strings, among them qrCodeUrl, userVisibleUrl and sidePanelBodyText. fromJson fills one
 * local per key, in any order, and builds the object after the loop. toJson writes all seven keys
 * back in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.TelveViaScreenDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ShareInfoAdapter : Adapter<TelveViaScreenDataQuery.OnQrCodeCta> {
    /**
     * Positions here match the when branches in fromJson, from 0 for "id" through 6 for
     * "contentType". A new field must be appended with the next index and given a matching branch.
     */
    val RESPONSE_NAMES = listOf("id", "icon", "title", "sidePanelBodyText", "qrCodeUrl", "userVisibleUrl", "contentType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TelveViaScreenDataQuery.OnQrCodeCta {

        // Every field starts as null, so absent keys produce null properties rather than an error.
        var id: String? = null
        var icon: String? = null
        var title: String? = null
        var sidePanelBodyText: String? = null
        var qrCodeUrl: String? = null
        var userVisibleUrl: String? = null
        var contentType: String? = null

        while (true) {
            // The loop ends at the first result other than 0 to 6. A key repeated in the input
            // overwrites its earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> sidePanelBodyText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> qrCodeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> userVisibleUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TelveViaScreenDataQuery.OnQrCodeCta(
            id = id,
            icon = icon,
            title = title,
            sidePanelBodyText = sidePanelBodyText,
            qrCodeUrl = qrCodeUrl,
            userVisibleUrl = userVisibleUrl,
            contentType = contentType
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TelveViaScreenDataQuery.OnQrCodeCta
    ) {
        // Each key is written even for a null value, so the output always contains all seven
        // names.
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
