/*
 * Defines an Apollo GraphQL query that finds one guildEarlyAccessSetCollection entry by id and,
 * inside it, one item by projectSlug, reading that item's display fields. document() supplies the
 * request text, PageQueryVariablesWriter writes the variables, EarlyAccessSetAdapter parses the
 * reply into Data, and rootField() takes its selection tree from the app.graphql2
 * GuildEarlyAccessQuery class. Item is the outer set and Item1 the inner project entry.
 */
package app.graphql

import app.definitions.QueryHolder
import app.graphql.adapters.EarlyAccessSetAdapter
import app.graphql.adapters.PageQueryVariablesWriter
import app.graphql2.GuildEarlyAccessQuery as GuildEarlyAccessSetSelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

data class GuildEarlyAccessSetQuery(
  val id: String,
  val projectSlug: String,
  val locale: String,
  val preview: Boolean
) : Query<GuildEarlyAccessSetQuery.Data> {
  companion object {
    /**
     * The filters apply in two stages: id and limit: 1 select at most one set, then projectSlug
     * and limit: 1 select at most one of its items, so the result sits at
     * guildEarlyAccessSetCollection.items[0].itemsCollection.items[0], and any level can be null
     * or empty.
     */
    val queryText: String
      get() = "query GuildEarlyAccessSet(\$id: String!, \$projectSlug: String!, \$locale: String!, \$preview: Boolean!) { guildEarlyAccessSetCollection(where: { id: \$id } , locale: \$locale, preview: \$preview, limit: 1) { items { itemsCollection(where: { projectSlug: \$projectSlug } , limit: 1) { items { backgroundCloudinaryPath descriptionBlurb detailBlurb footerBlurb isFullscreen playerToastMsg priceTagline projectSlug qrCodeUrl subtitleBlurb theaterBanner titleBlurb userVisibleUrl } } } } }"
  }

  /**
   * Declared outside the primary constructor, so it is left out of equals, hashCode and copy.
   */
  var skip: Boolean = false

  override fun adapter(): Adapter<Data> = EarlyAccessSetAdapter.obj()

  /**
   * A fixed string that this code does not compute from queryText, so editing the query text
   * leaves it unchanged.
   */
  override fun id(): String = "4415771e04c73b9a8016c954d69639ce76c05ef6d69f87421f87e6791e78233d"

  override fun document(): String = queryText

  override fun name(): String = "GuildEarlyAccessSet"


  /**
   * All four variables are declared non-null in queryText, so each must be written; projectSlug
   * filters only the inner collection.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ): Unit = PageQueryVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaults)

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryHolder.collection)
    .selections(GuildEarlyAccessSetSelections.INSTANCE.query)
    .build()

  public data class Data(
    val guildEarlyAccessSetCollection: GuildEarlyAccessSetCollection?
  ) : Query.Data

  public data class GuildEarlyAccessSetCollection(
    val items: List<Item?>
  )

  public data class Item(
    val itemsCollection: ItemsCollection?
  )

  public data class ItemsCollection(
    val items: List<Item1?>
  )

  /**
   * The fields mirror the inner selection in queryText; isFullscreen is the only one that is not a
   * String.
   */
  public data class Item1(
    val backgroundCloudinaryPath: String?,
    val descriptionBlurb: String?,
    val detailBlurb: String?,
    val footerBlurb: String?,
    val isFullscreen: Boolean?,
    val playerToastMsg: String?,
    val priceTagline: String?,
    val projectSlug: String?,
    val qrCodeUrl: String?,
    val subtitleBlurb: String?,
    val theaterBanner: String?,
    val titleBlurb: String?,
    val userVisibleUrl: String?
  )
}
