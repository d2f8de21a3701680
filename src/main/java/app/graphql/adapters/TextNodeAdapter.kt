/*
 * Reads and writes TheaterScreenSetQuery.AccessoryText, an object carrying a single nullable
 * string named text.
 */
package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TextNodeAdapter : Adapter<TheaterScreenSetQuery.AccessoryText> {
    val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TheaterScreenSetQuery.AccessoryText {
        var text: String? = null
        while (true) {
            // text starts null and only branch 0 sets it. A missing key, an explicit JSON null or
            // an empty object therefore all give an AccessoryText whose text is null, with no
            // error raised.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TheaterScreenSetQuery.AccessoryText(
            text = text,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.AccessoryText) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.AccessoryText) {
        // Writes just the name and value into an object the caller has opened. A null text becomes
        // JSON null instead of being left out.
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
