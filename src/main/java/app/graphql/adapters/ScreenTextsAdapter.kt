/*
 * Converts the text block of a screen, fifteen optional strings from header to
 * footerButtonGetStarted, between JSON and FruxDataQuery.Item. fromJson fills one local per key
 * while scanning the object and builds the Item once the scan ends. toJson writes the same fifteen
 * keys in the list's order. No key is required, so an empty object yields an Item with every text
 * null.
 */
package app.graphql.adapters

import app.graphql.FruxDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ScreenTextsAdapter : Adapter<FruxDataQuery.Item> {
  /**
   * selectName reports a key by its position here: signInSubtext is 8 and footerButtonGetStarted
   * is 14. A new text needs a name appended here, a matching branch in fromJson and a write in
   * toJson.
   */
  public val RESPONSE_NAMES: List<String> = listOf("header", "subtext", "getStartedHeader", "getStartedSubtext", "getStartedSubtextTop", "getStartedSubtextBottom", "signInHeaderTop", "signInHeaderBottom", "signInSubtext", "loadingInterstitialTopText", "loadingInterstitialBottomText", "footerBlurbVideoLoading", "footerBlurbVideoPlaying", "footerButtonSignIn", "footerButtonGetStarted")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FruxDataQuery.Item {
    // Each local starts null and keeps that value unless its key appears in the object.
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
    // selectName skips keys absent from RESPONSE_NAMES. Its -1 at the end of the object reaches
    // the else branch and ends the scan.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter returns null for a JSON null, so an explicit null and a missing
        // key give the same Item.
        0 -> header = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> subtext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> getStartedHeader = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> getStartedSubtext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> getStartedSubtextTop = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> getStartedSubtextBottom = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // If a key occurs twice, the later value overwrites the earlier one, since the branch
        // simply reassigns the local.
        6 -> signInHeaderTop = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> signInHeaderBottom = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> signInSubtext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> loadingInterstitialTopText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> loadingInterstitialBottomText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> footerBlurbVideoLoading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> footerBlurbVideoPlaying = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> footerButtonSignIn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Branches 0 to 14 cover all fifteen names, so every listed key has a branch.
        14 -> footerButtonGetStarted = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Named arguments bind each local to the matching property, whatever the order of the
    // constructor's parameters.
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
   * Writes every key, null or not, in RESPONSE_NAMES order. Reading the output back through
   * fromJson gives an Item with the same values.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FruxDataQuery.Item) {
    // Each name call must be followed by exactly one value write, or the writer's key and value
    // sequence would no longer line up.
    writer.name("header")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.header)
    writer.name("subtext")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtext)
    writer.name("getStartedHeader")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStartedHeader)
    writer.name("getStartedSubtext")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStartedSubtext)
    writer.name("getStartedSubtextTop")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStartedSubtextTop)
    writer.name("getStartedSubtextBottom")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStartedSubtextBottom)
    writer.name("signInHeaderTop")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.signInHeaderTop)
    writer.name("signInHeaderBottom")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.signInHeaderBottom)
    writer.name("signInSubtext")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.signInSubtext)
    writer.name("loadingInterstitialTopText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.loadingInterstitialTopText)
    writer.name("loadingInterstitialBottomText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.loadingInterstitialBottomText)
    writer.name("footerBlurbVideoLoading")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerBlurbVideoLoading)
    writer.name("footerBlurbVideoPlaying")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerBlurbVideoPlaying)
    writer.name("footerButtonSignIn")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerButtonSignIn)
    writer.name("footerButtonGetStarted")
    // The last key closes nothing; the enclosing object is ended outside this method.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerButtonGetStarted)
  }
}
