package app.graphql

import app.definitions.QueryHolder
import app.graphql.adapters.ContextInputWriter
import app.graphql.adapters.FruxDataCollectionAdapter
import app.graphql.selections.FruxDataSelections
import ng.a_2
import ng.d
import ng.p_2
import ng.u0_2
import ng.y_2
import rg.g_2

data class FruxDataQuery(
  val id: String,
  val locale: String,
  val preview: Boolean
) : u0_2<FruxDataQuery.Data> {
  companion object {
    /**
     * The \$ escapes stop Kotlin string templates, so the text carries the GraphQL variables $id,
     * $locale and $preview literally. Because of limit: 1, items holds at most one entry.
     */
    val queryText: String
      get() = "query FruxData(\$id: String!, \$locale: String!, \$preview: Boolean!) { fruxDataCollection(where: { id: \$id } , locale: \$locale, preview: \$preview, limit: 1) { items { header subtext getStartedHeader getStartedSubtext getStartedSubtextTop getStartedSubtextBottom signInHeaderTop signInHeaderBottom signInSubtext loadingInterstitialTopText loadingInterstitialBottomText footerBlurbVideoLoading footerBlurbVideoPlaying footerButtonSignIn footerButtonGetStarted } } }"
  }

  /**
   * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copied query
   * starts with skip set to false.
   */
  var skip: Boolean = false

  override fun a(): a_2<Data> = FruxDataCollectionAdapter.d()

  override fun e(): String = "ee8dd15872deb6184aa8a2f029524881d6293834328f0cdd8388d1cf56aab2d3"

  override fun f(): String = queryText

  /**
   * Must match the operation name written in queryText.
   */
  override fun g(): String = "FruxData"

  override fun d(): Boolean = skip

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    withDefaults: Boolean
  ): Unit = ContextInputWriter.write(writer, this, customScalarAdapters, withDefaults)

  override fun c(): p_2 = p_2.a_2("data", QueryHolder.collection)
    .d(FruxDataSelections.root)
    .b()

  public data class Data(
    val fruxDataCollection: FruxDataCollection?
  ) : u0_2.a_2

  public data class FruxDataCollection(
    val items: List<Item>
  )

  /**
   * Every field is nullable, so callers must handle each missing text on its own.
   */
  public data class Item(
    val header: String?,
    val subtext: String?,
    val getStartedHeader: String?,
    val getStartedSubtext: String?,
    val getStartedSubtextTop: String?,
    val getStartedSubtextBottom: String?,
    val signInHeaderTop: String?,
    val signInHeaderBottom: String?,
    val signInSubtext: String?,
    val loadingInterstitialTopText: String?,
    val loadingInterstitialBottomText: String?,
    val footerBlurbVideoLoading: String?,
    val footerBlurbVideoPlaying: String?,
    val footerButtonSignIn: String?,
    val footerButtonGetStarted: String?
  )
}
