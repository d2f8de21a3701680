/*
 * Converts CollectionItem values to and from JSON objects for Apollo. fromJson gathers each known
 * key into a local and builds the item at the end. Every field is a nullable string except
 * qrCodeCta, which QrCodeCtaAdapter reads as a nullable nested object, so absent keys leave nulls
 * instead of failing. toJson forwards to write, which only adds name/value pairs, so
 * CollectionRailItemAdapter can reuse it to place these fields inside an object it has already
 * opened.
 */
package app.elrinex

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CollectionItemAdapter : Adapter<CollectionItem> {
    /**
     * Key order in the JSON does not matter, because selectName returns a position in
     * RESPONSE_NAMES: {"title":"T","id":"1"} yields 6 and then 0, setting title and then id. A
     * repeated key overwrites the earlier value, and a key that never appears stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CollectionItem {
      var id: String? = null
      var contentType: String? = null
      var projectSlug: String? = null
      var watchableId: String? = null
      var posterCloudinaryId: String? = null
      var logoCloudinaryId: String? = null
      var title: String? = null
      var qrCodeCta: CollectionItem.QrCodeCta? = null

      while (true) {
        // Any result other than 0 to 7 breaks the loop, and the item is built from whatever was
        // gathered up to that point.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> projectSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> watchableId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> posterCloudinaryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> logoCloudinaryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the nested object around QrCodeCtaAdapter, and nullable() lets the key
          // hold JSON null, which leaves qrCodeCta null.
          7 -> qrCodeCta = QrCodeCtaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CollectionItem(id, contentType, projectSlug, watchableId, posterCloudinaryId, logoCloudinaryId, title,
          qrCodeCta)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CollectionItem,
    ): Unit {
      write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CollectionItem): Unit {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("contentType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
        writer.name("projectSlug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)
        writer.name("watchableId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.watchableId)
        writer.name("posterCloudinaryId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.posterCloudinaryId)
        writer.name("logoCloudinaryId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoCloudinaryId)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("qrCodeCta")
        QrCodeCtaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.qrCodeCta)
    }

    /**
     * The when branches in fromJson match on positions in this list, so inserting or reordering a
     * name shifts every later case and must be mirrored there.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "contentType",
      "projectSlug",
      "watchableId",
      "posterCloudinaryId",
      "logoCloudinaryId",
      "title",
      "qrCodeCta",
    )
}
