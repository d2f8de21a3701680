/*
 * Converts the OnFeaturedCtaV2 part of TelveViaScreenDataQuery to and from a JSON object of four
 * optional strings: icon, title, contentType and watchableId. fromJson fills local variables in
 * whatever order the keys arrive and builds the object once the loop ends. toJson always writes
 * all four keys in a fixed order.
 */
package app.graphql.adapters

import app.graphql.TelveViaScreenDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object IconTitleAdapter : Adapter<TelveViaScreenDataQuery.OnFeaturedCtaV2> {
    /**
     * Index positions map to the when branches in fromJson, from 0 for "icon" through 3 for
     * "watchableId".
     */
    val RESPONSE_NAMES = listOf("icon", "title", "contentType", "watchableId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TelveViaScreenDataQuery.OnFeaturedCtaV2 {

        var icon: String? = null
        var title: String? = null
        var contentType: String? = null
        var watchableId: String? = null

        // The loop stops as soon as selectName returns anything other than 0 to 3. A key read
        // twice overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> watchableId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TelveViaScreenDataQuery.OnFeaturedCtaV2(
            icon = icon,
            title = title,
            contentType = contentType,
            watchableId = watchableId
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelveViaScreenDataQuery.OnFeaturedCtaV2) {
        // Each key is written even when its value is null, so all four names appear in the output.
        writer.name("icon")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("contentType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
        writer.name("watchableId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.watchableId)
    }
}
