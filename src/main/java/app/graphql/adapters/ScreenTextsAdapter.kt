package app.graphql.adapters

import app.graphql.FruxDataQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object ScreenTextsAdapter : a_2<FruxDataQuery.Item> {
  /**
   * Each name's position in this list is its branch number in the reader below. Inserting or
   * reordering a name without renumbering the branches stores values in the wrong fields.
   */
  public val RESPONSE_NAMES: List<String> = listOf("header", "subtext", "getStartedHeader", "getStartedSubtext", "getStartedSubtextTop", "getStartedSubtextBottom", "signInHeaderTop", "signInHeaderBottom", "signInSubtext", "loadingInterstitialTopText", "loadingInterstitialBottomText", "footerBlurbVideoLoading", "footerBlurbVideoPlaying", "footerButtonSignIn", "footerButtonGetStarted")

  /**
   * All fifteen texts are optional strings. A name that never appears leaves its field null rather
   * than failing, so callers must handle any subset being missing.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): FruxDataQuery.Item {
    var header: String? = null
    var subtext: String? = null
    var getStartedHeader: String? = null
    var getStartedSubtext: String? = null
    var getStartedSubtextTop: String? = null
    var getStartedSubtextBottom: String? = null
    var signInHeaderTop: String? = null
    var signInHeaderBottom: String? = null
    var signInSubtext: String? = null
    var loadingInterstitialTopText: String? = null
    var loadingInterstitialBottomText: String? = null
    var footerBlurbVideoLoading: String? = null
    var footerBlurbVideoPlaying: String? = null
    var footerButtonSignIn: String? = null
    var footerButtonGetStarted: String? = null
    while (true) {
      // Branches 0 to 14 match the fifteen names in order, and any other result ends the loop. A
      // name seen twice keeps the last value.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> header = b_2.i.a(reader, customScalarAdapters)
        1 -> subtext = b_2.i.a(reader, customScalarAdapters)
        2 -> getStartedHeader = b_2.i.a(reader, customScalarAdapters)
        3 -> getStartedSubtext = b_2.i.a(reader, customScalarAdapters)
        4 -> getStartedSubtextTop = b_2.i.a(reader, customScalarAdapters)
        5 -> getStartedSubtextBottom = b_2.i.a(reader, customScalarAdapters)
        6 -> signInHeaderTop = b_2.i.a(reader, customScalarAdapters)
        7 -> signInHeaderBottom = b_2.i.a(reader, customScalarAdapters)
        8 -> signInSubtext = b_2.i.a(reader, customScalarAdapters)
        9 -> loadingInterstitialTopText = b_2.i.a(reader, customScalarAdapters)
        10 -> loadingInterstitialBottomText = b_2.i.a(reader, customScalarAdapters)
        11 -> footerBlurbVideoLoading = b_2.i.a(reader, customScalarAdapters)
        12 -> footerBlurbVideoPlaying = b_2.i.a(reader, customScalarAdapters)
        13 -> footerButtonSignIn = b_2.i.a(reader, customScalarAdapters)
        14 -> footerButtonGetStarted = b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // The arguments are named, so their order here does not matter. Only the branch numbers above
    // tie values to fields.
    return FruxDataQuery.Item(
      header = header,
      subtext = subtext,
      getStartedHeader = getStartedHeader,
      getStartedSubtext = getStartedSubtext,
      getStartedSubtextTop = getStartedSubtextTop,
      getStartedSubtextBottom = getStartedSubtextBottom,
      signInHeaderTop = signInHeaderTop,
      signInHeaderBottom = signInHeaderBottom,
      signInSubtext = signInSubtext,
      loadingInterstitialTopText = loadingInterstitialTopText,
      loadingInterstitialBottomText = loadingInterstitialBottomText,
      footerBlurbVideoLoading = footerBlurbVideoLoading,
      footerBlurbVideoPlaying = footerBlurbVideoPlaying,
      footerButtonSignIn = footerButtonSignIn,
      footerButtonGetStarted = footerButtonGetStarted
    )
  }

  /**
   * b_2.i.b is called for every field, null or not, in the same order as RESPONSE_NAMES. Adding a
   * text needs a new name, a new branch, a constructor argument and a pair of lines here.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: FruxDataQuery.Item) {
    writer.u1("header")
    b_2.i.b(writer, customScalarAdapters, value.header)
    writer.u1("subtext")
    b_2.i.b(writer, customScalarAdapters, value.subtext)
    writer.u1("getStartedHeader")
    b_2.i.b(writer, customScalarAdapters, value.getStartedHeader)
    writer.u1("getStartedSubtext")
    b_2.i.b(writer, customScalarAdapters, value.getStartedSubtext)
    writer.u1("getStartedSubtextTop")
    b_2.i.b(writer, customScalarAdapters, value.getStartedSubtextTop)
    writer.u1("getStartedSubtextBottom")
    b_2.i.b(writer, customScalarAdapters, value.getStartedSubtextBottom)
    writer.u1("signInHeaderTop")
    b_2.i.b(writer, customScalarAdapters, value.signInHeaderTop)
    writer.u1("signInHeaderBottom")
    b_2.i.b(writer, customScalarAdapters, value.signInHeaderBottom)
    writer.u1("signInSubtext")
    b_2.i.b(writer, customScalarAdapters, value.signInSubtext)
    writer.u1("loadingInterstitialTopText")
    b_2.i.b(writer, customScalarAdapters, value.loadingInterstitialTopText)
    writer.u1("loadingInterstitialBottomText")
    b_2.i.b(writer, customScalarAdapters, value.loadingInterstitialBottomText)
    writer.u1("footerBlurbVideoLoading")
    b_2.i.b(writer, customScalarAdapters, value.footerBlurbVideoLoading)
    writer.u1("footerBlurbVideoPlaying")
    b_2.i.b(writer, customScalarAdapters, value.footerBlurbVideoPlaying)
    writer.u1("footerButtonSignIn")
    b_2.i.b(writer, customScalarAdapters, value.footerButtonSignIn)
    writer.u1("footerButtonGetStarted")
    b_2.i.b(writer, customScalarAdapters, value.footerButtonGetStarted)
  }
}
