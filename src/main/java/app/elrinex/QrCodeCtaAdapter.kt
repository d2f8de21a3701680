/*
 * Maps the call-to-action object nested in a CollectionItem to and from JSON. fromJson collects
 * seven nullable string fields by their position in RESPONSE_NAMES and builds a QrCodeCta from
 * whatever was found, so missing keys leave nulls and nothing here fails for absence. toJson
 * forwards to write, which emits the same seven names in list order without opening an object; the
 * obj() wrapper used by CollectionItemAdapter supplies the enclosing object.
 */
package app.elrinex

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object QrCodeCtaAdapter : Adapter<CollectionItem.QrCodeCta> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItem.QrCodeCta {
      var id: String? = null
      var icon: String? = null
      var title: String? = null
      var sidePanelBodyText: String? = null
      var qrCodeUrl: String? = null
      var userVisibleUrl: String? = null
      var contentType: String? = null

      // For {"qrCodeUrl":"u","id":"1"}, selectName yields 4 and then 0, so qrCodeUrl and id are
      // set while the other five stay null. A repeated key keeps the later value.
      while (true) {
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

      // The arguments are positional, so their order must follow the QrCodeCta constructor rather
      // than the order of keys in the JSON.
      return CollectionItem.QrCodeCta(id, icon, title, sidePanelBodyText, qrCodeUrl, userVisibleUrl, contentType)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CollectionItem.QrCodeCta,
    ): Unit {
      write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CollectionItem.QrCodeCta,
    ): Unit {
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

    /**
     * Each entry's index is the when case in fromJson that assigns it, so this list and those
     * branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "icon",
      "title",
      "sidePanelBodyText",
      "qrCodeUrl",
      "userVisibleUrl",
      "contentType",
    )
}
