/*
 * Defines an Apollo GraphQL query that fetches one fruxDataCollection entry by id, locale and
 * preview flag and reads its fifteen text fields. document() supplies the request text,
 * ContextInputWriter writes its variables, FruxDataCollectionAdapter parses the reply into Data,
 * and rootField() takes its selection tree from the app.graphql2 class. Results nest as Data, then
 * FruxDataCollection, then a list of nullable Item.
 */
package app.graphql

import app.definitions.QueryHolder
import app.graphql.adapters.ContextInputWriter
import app.graphql.adapters.FruxDataCollectionAdapter
import app.graphql2.FruxDataQuery as FruxDataSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

data class FruxDataQuery(
  val id: String,
  val locale: String,
  val preview: Boolean
) : Query<FruxDataQuery.Data> {
  companion object {
    /**
     * Rebuilt on each access; the dollar signs are escaped so Kotlin does not interpolate the
     * GraphQL variables, and limit: 1 caps items at one entry.
     */
    val queryText: String
      get() = "query FruxData(\$id: String!, \$locale: String!, \$preview: Boolean!) { fruxDataCollection(where: { id: \$id } , locale: \$locale, preview: \$preview, limit: 1) { items { header subtext getStartedHeader getStartedSubtext getStartedSubtextTop getStartedSubtextBottom signInHeaderTop signInHeaderBottom signInSubtext loadingInterstitialTopText loadingInterstitialBottomText footerBlurbVideoLoading footerBlurbVideoPlaying footerButtonSignIn footerButtonGetStarted } } }"
  }

  /**
   * Declared outside the primary constructor, so it plays no part in equals, hashCode, toString or
   * copy.
   */
  var skip: Boolean = false

  override fun adapter(): Adapter<Data> = FruxDataCollectionAdapter.obj()

  /**
   * A fixed string that this code does not derive from queryText, so editing the query text leaves
   * it unchanged.
   */
  override fun id(): String = "ee8dd15872deb6184aa8a2f029524881d6293834328f0cdd8388d1cf56aab2d3"

  override fun document(): String = queryText

  override fun name(): String = "FruxData"


  /**
   * queryText marks id, locale and preview as non-null (!), so all three must be written for the
   * request to be valid.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ): Unit = ContextInputWriter.write(writer, this, customScalarAdapters, withDefaults)

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryHolder.collection)
    .selections(FruxDataSelections.INSTANCE.query)
    .build()

  public data class Data(
    val fruxDataCollection: FruxDataCollection?
  ) : Query.Data

  public data class FruxDataCollection(
    val items: List<Item?>
  )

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
