package app.graphql.adapters

import app.graphql.GuildEarlyAccessSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object ProjectDetailsAdapter : a_2<GuildEarlyAccessSetQuery.Item1> {
  /**
   * A name's index in this list is its branch number in the reader. For example, position 4 is
   * isFullscreen, the only Boolean field, read with b_2.l instead of b_2.i. Adding or reordering
   * names shifts every later branch.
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

  override fun a(reader: f_2, customScalarAdapters: y_2):
      GuildEarlyAccessSetQuery.Item1 {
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

    // Fields may arrive in any order. A name seen twice keeps its last value, and any result
    // outside 0 to 12 ends the loop.
    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _backgroundCloudinaryPath = b_2.i.a(reader, customScalarAdapters)

        1 -> _descriptionBlurb = b_2.i.a(reader, customScalarAdapters)

        2 -> _detailBlurb = b_2.i.a(reader, customScalarAdapters)

        3 -> _footerBlurb = b_2.i.a(reader, customScalarAdapters)

        4 -> _isFullscreen = b_2.l.a(reader, customScalarAdapters)

        5 -> _playerToastMsg = b_2.i.a(reader, customScalarAdapters)

        6 -> _priceTagline = b_2.i.a(reader, customScalarAdapters)

        7 -> _projectSlug = b_2.i.a(reader, customScalarAdapters)

        8 -> _qrCodeUrl = b_2.i.a(reader, customScalarAdapters)

        9 -> _subtitleBlurb = b_2.i.a(reader, customScalarAdapters)

        10 -> _theaterBanner = b_2.i.a(reader, customScalarAdapters)

        11 -> _titleBlurb = b_2.i.a(reader, customScalarAdapters)

        12 -> _userVisibleUrl = b_2.i.a(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // None of the thirteen fields has a fallback, so an absent one is null in the built item.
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

  override fun b(writer: g_2, customScalarAdapters: y_2,
      value: GuildEarlyAccessSetQuery.Item1) {
    writeProjectDetails(writer, customScalarAdapters, value)
  }

  fun writeProjectDetails(writer: g_2, customScalarAdapters: y_2,
      value: GuildEarlyAccessSetQuery.Item1) {
    // Each name is written before its value, and every name is written even when the value is
    // null. isFullscreen must keep using b_2.l here, the same as in the reader.
    writer.u1("backgroundCloudinaryPath")
    b_2.i.b(writer, customScalarAdapters, value.backgroundCloudinaryPath)
    writer.u1("descriptionBlurb")
    b_2.i.b(writer, customScalarAdapters, value.descriptionBlurb)
    writer.u1("detailBlurb")
    b_2.i.b(writer, customScalarAdapters, value.detailBlurb)
    writer.u1("footerBlurb")
    b_2.i.b(writer, customScalarAdapters, value.footerBlurb)
    writer.u1("isFullscreen")
    b_2.l.b(writer, customScalarAdapters, value.isFullscreen)
    writer.u1("playerToastMsg")
    b_2.i.b(writer, customScalarAdapters, value.playerToastMsg)
    writer.u1("priceTagline")
    b_2.i.b(writer, customScalarAdapters, value.priceTagline)
    writer.u1("projectSlug")
    b_2.i.b(writer, customScalarAdapters, value.projectSlug)
    writer.u1("qrCodeUrl")
    b_2.i.b(writer, customScalarAdapters, value.qrCodeUrl)
    writer.u1("subtitleBlurb")
    b_2.i.b(writer, customScalarAdapters, value.subtitleBlurb)
    writer.u1("theaterBanner")
    b_2.i.b(writer, customScalarAdapters, value.theaterBanner)
    writer.u1("titleBlurb")
    b_2.i.b(writer, customScalarAdapters, value.titleBlurb)
    writer.u1("userVisibleUrl")
    b_2.i.b(writer, customScalarAdapters, value.userVisibleUrl)
  }
}
