/*
 * Converts GuildEarlyAccessSetQuery.Item1 to and from JSON; Item1 is a flat object of twelve
 * optional strings and one optional boolean. fromJson keeps one local per field, fills each local
 * when selectName matches its name, and builds Item1 after the loop. writeProjectDetails writes
 * the same thirteen names in the same order. No field is required, so an empty object yields an
 * Item1 with every property null.
 */
package app.graphql.adapters

import app.graphql.GuildEarlyAccessSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ProjectDetailsAdapter : Adapter<GuildEarlyAccessSetQuery.Item1> {
  /**
   * A name's position is the index selectName returns and the when branch that handles it;
   * "isFullscreen", for example, is index 4. Inserting a name here shifts every later index, so
   * the branches in fromJson must move with it.
   */
  val RESPONSE_NAMES = listOf("backgroundCloudinaryPath",
      "descriptionBlurb",
      "detailBlurb",
      "footerBlurb",
      "isFullscreen",
      "playerToastMsg",
      "priceTagline",
      "projectSlug",
      "qrCodeUrl",
      "subtitleBlurb",
      "theaterBanner",
      "titleBlurb",
      "userVisibleUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GuildEarlyAccessSetQuery.Item1 {
    // Every local starts null; a field that never appears in the input stays null and raises no
    // missingField, unlike the "items" adapters.
    var _backgroundCloudinaryPath: String? = null
    var _descriptionBlurb: String? = null
    var _detailBlurb: String? = null
    var _footerBlurb: String? = null
    var _isFullscreen: Boolean? = null
    var _playerToastMsg: String? = null
    var _priceTagline: String? = null
    var _projectSlug: String? = null
    var _qrCodeUrl: String? = null
    var _subtitleBlurb: String? = null
    var _theaterBanner: String? = null
    var _titleBlurb: String? = null
    var _userVisibleUrl: String? = null

    // Key order in the input does not matter: {"titleBlurb":"A","isFullscreen":true} matches index
    // 11 and then index 4, fills those two locals and leaves the other eleven null.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _backgroundCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> _descriptionBlurb = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        2 -> _detailBlurb = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        3 -> _footerBlurb = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        // The only non-string field; NullableBooleanAdapter accepts a JSON null as well as true or
        // false.
        4 -> _isFullscreen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

        5 -> _playerToastMsg = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        6 -> _priceTagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        7 -> _projectSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        8 -> _qrCodeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        9 -> _subtitleBlurb = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        10 -> _theaterBanner = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        11 -> _titleBlurb = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        12 -> _userVisibleUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // Named arguments keep the mapping from locals to properties independent of the constructor's
    // parameter order.
    return GuildEarlyAccessSetQuery.Item1(
        backgroundCloudinaryPath = _backgroundCloudinaryPath,
        descriptionBlurb = _descriptionBlurb,
        detailBlurb = _detailBlurb,
        footerBlurb = _footerBlurb,
        isFullscreen = _isFullscreen,
        playerToastMsg = _playerToastMsg,
        priceTagline = _priceTagline,
        projectSlug = _projectSlug,
        qrCodeUrl = _qrCodeUrl,
        subtitleBlurb = _subtitleBlurb,
        theaterBanner = _theaterBanner,
        titleBlurb = _titleBlurb,
        userVisibleUrl = _userVisibleUrl
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GuildEarlyAccessSetQuery.Item1) {
    // Only name/value pairs are written, so this must run inside an object the caller has opened,
    // for example through obj().
    writeProjectDetails(writer, customScalarAdapters, value)
  }

  fun writeProjectDetails(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GuildEarlyAccessSetQuery.Item1) {
    // Each name is written before its value, and every name is written even when the value is
    // null. isFullscreen must keep using NullableBooleanAdapter here, the same as in the reader.
    writer.name("backgroundCloudinaryPath")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundCloudinaryPath)
    writer.name("descriptionBlurb")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionBlurb)
    writer.name("detailBlurb")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.detailBlurb)
    writer.name("footerBlurb")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerBlurb)
    writer.name("isFullscreen")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFullscreen)
    writer.name("playerToastMsg")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerToastMsg)
    writer.name("priceTagline")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.priceTagline)
    writer.name("projectSlug")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)
    writer.name("qrCodeUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.qrCodeUrl)
    writer.name("subtitleBlurb")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitleBlurb)
    writer.name("theaterBanner")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.theaterBanner)
    writer.name("titleBlurb")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleBlurb)
    writer.name("userVisibleUrl")
    // The last pair; the writer is left inside the same object for the caller to close.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.userVisibleUrl)
  }
}
