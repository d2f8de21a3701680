/*
 * Converts TelveViaScreenDataQuery.Item1 to and from JSON. Item1 is a record of five optional
 * strings and three optional nested objects. fromJson fills one local per key as selectName
 * reports that key's index in RESPONSE_NAMES, then builds Item1 from whatever was seen. toJson
 * writes all eight keys in the same order. The nested parts go to IconTextAdapter2,
 * ItemListAdapter3 and ItemsListAdapter, so a CTA list inside an Item1 is parsed along the same
 * path as a standalone CtasCollection.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import app.graphql.TelveViaScreenDataQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

/**
 * Adapter for [TelveViaScreenDataQuery.Item1].
 */
object SlideContentAdapter : Adapter<TelveViaScreenDataQuery.Item1> {
  /**
   * Each name's index here is its branch number in fromJson. Inserting or reordering a name
   * therefore means renumbering the when branches to match.
   */
  val RESPONSE_NAMES =
    listOf("backgroundCloudinaryPath", "logoCloudinaryPath", "title", "bodyText", "badgeTopText", "badgeBottom", "bulletPointsCollection", "ctasCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TelveViaScreenDataQuery.Item1 {
    var backgroundCloudinaryPath: String? = null
    var logoCloudinaryPath: String? = null
    var title: String? = null
    var bodyText: String? = null
    var badgeTopText: String? = null
    var badgeBottom: TelveViaScreenDataQuery.BadgeBottom? = null
    var bulletPointsCollection: TelveViaScreenDataQuery.BulletPointsCollection? = null
    var ctasCollection: TelveViaScreenDataQuery.CtasCollection? = null

    // Keys can come in any order. Each branch overwrites its local, so a duplicate key keeps its
    // last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> backgroundCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> logoCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> bodyText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> badgeTopText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The three nested fields use obj().nullable(), so a JSON null gives null without calling
        // the nested adapter.
        5 -> badgeBottom = IconTextAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        6 -> bulletPointsCollection = ItemListAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        7 -> ctasCollection = ItemsListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required. For example, {"title":"T"} gives an Item1 whose title is "T" and whose
    // other seven fields are null.
    return TelveViaScreenDataQuery.Item1(
      backgroundCloudinaryPath = backgroundCloudinaryPath,
      logoCloudinaryPath = logoCloudinaryPath,
      title = title,
      bodyText = bodyText,
      badgeTopText = badgeTopText,
      badgeBottom = badgeBottom,
      bulletPointsCollection = bulletPointsCollection,
      ctasCollection = ctasCollection
    )
  }

  /**
   * Every key is written even when its value is null, so the output always has eight members, in
   * RESPONSE_NAMES order.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelveViaScreenDataQuery.Item1) {
    writer.name("backgroundCloudinaryPath")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundCloudinaryPath)

    writer.name("logoCloudinaryPath")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoCloudinaryPath)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("bodyText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyText)

    writer.name("badgeTopText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgeTopText)

    writer.name("badgeBottom")
    IconTextAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.badgeBottom)

    writer.name("bulletPointsCollection")
    ItemListAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.bulletPointsCollection)

    writer.name("ctasCollection")
    ItemsListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ctasCollection)
  }
}
