/*
 * Describes one GraphQL query that loads a single screen set and its best-matching screen, and
 * turns the JSON answer into the nested data classes below. The constructor properties are the
 * query variables: serializeVariables writes them out, document() supplies the query text, and
 * adapter() parses the response into Data. rootField() ties the response to the selections held by
 * TelveViaScreenSetQuery. Every response field is nullable, so callers must handle missing parts
 * at each level.
 */
package app.graphql

import com.apollographql.apollo.api.obj
import app.definitions.QueryHolder
import app.graphql.adapters.TelveViaScreenSetAdapter
import app.graphql.adapters.TheaterQueryVariablesAdapter
import app.graphql2.TelveViaScreenSetQuery
import ng.Adapter
import com.apollographql.apollo.api.CompiledField
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import rg.JsonWriter

data class TelveViaScreenDataQuery(
  val id: String,
  val theaterSlug: String,
  val episodeGuid: String,
  val locale: String,
  val region: String,
  val allowedContentTypes: List<String>,
  val isGuildMember: Boolean,
  val preview: Boolean,
) : Query<TelveViaScreenDataQuery.Data> {
  override fun name(): String = "TelveViaScreenData"

  override fun document(): String = QueryDocument.query()

  override fun adapter(): Adapter<Data> = TelveViaScreenSetAdapter.obj()

  /**
   * Passes this whole query to the variables adapter, so all eight constructor properties are
   * written from here; a new variable needs a change in that adapter too.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    TheaterQueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryHolder.collection).selections(TelveViaScreenSetQuery.INSTANCE.query).build()

  /**
   * Declared outside the constructor, so Kotlin leaves it out of equals, hashCode and copy; two
   * queries with the same variables stay equal whatever this holds.
   */
  @JvmField
  var loaded: Boolean = false


  /**
   * A fixed string that does not depend on the variables.
   */
  override fun id(): String = "360273cb0ab80cc095a2fd8688c868cca2fc226b3d56fad66c443a8bab88afc4"

  data class Data(
    val telveViaScreenSetCollection: TelveViaScreenSetCollection?,
  ) : Query.Data

  data class TelveViaScreenSetCollection(
    val items: List<Item?>,
  )

  data class Item(
    val screensCollection: ScreensCollection?,
  )

  data class Item1(
    val backgroundCloudinaryPath: String?,
    val logoCloudinaryPath: String?,
    val title: String?,
    val bodyText: String?,
    val badgeTopText: String?,
    val badgeBottom: BadgeBottom?,
    val bulletPointsCollection: BulletPointsCollection?,
    val ctasCollection: CtasCollection?,
  )

  data class BadgeBottom(
    val icon: String?,
    val text: String?,
  )

  data class BulletPointsCollection(
    val items: List<Item2?>,
  ) {
    /**
     * Drops null entries, so the result can be empty even when items is not.
     */
    fun itemList() = items.filterNotNull()
  }

  data class Item2(
    val icon: String?,
    val text: String?,
  )

  data class CtasCollection(
    val items: List<Item3?>,
  )

  data class ScreensCollection(
    val items: List<Item1?>,
  )

  /**
   * __typename names the concrete CTA type; only the fragment matching it is filled, so the other
   * is null.
   */
  data class Item3(
    val __typename: String,
    val onQrCodeCta: OnQrCodeCta?,
    val onFeaturedCtaV2: OnFeaturedCtaV2?,
  )

  data class OnQrCodeCta(
    val id: String?,
    val icon: String?,
    val title: String?,
    val sidePanelBodyText: String?,
    val qrCodeUrl: String?,
    val userVisibleUrl: String?,
    val contentType: String?,
  )

  data class OnFeaturedCtaV2(
    val icon: String?,
    val title: String?,
    val contentType: String?,
    val watchableId: String?,
  )

  companion object QueryDocument {
    /**
     * Each optional screen filter passes when the field is absent. A screen with no episodeGuid,
     * for example, matches every episode. Limits keep one set, one screen, four bullets and four
     * CTAs. CTAs are filtered to allowedContentTypes.
     */
    fun query(): String =
        "query TelveViaScreenData(\$id: String!, \$theaterSlug: String!, \$episodeGuid: String!, \$locale: String!, \$region: String!, \$allowedContentTypes: [String!]!, \$isGuildMember: Boolean!, \$preview: Boolean!) { telveViaScreenSetCollection(where: { id: \$id } , locale: \$locale, preview: \$preview, limit: 1) { items { screensCollection(where: { assetId: \$theaterSlug AND: [{ OR: [{ episodeGuid_exists: false } ,{ episodeGuid: \$episodeGuid } ] AND: [{ OR: [{ regions_exists: false } ,{ regions_contains_all: [\$region] } ] AND: [{ OR: [{ guildMemberVisibility_exists: false } ,{ guildMemberVisibility: \$isGuildMember } ] } ] } ] } ] } , limit: 1) { items { backgroundCloudinaryPath logoCloudinaryPath title bodyText badgeTopText badgeBottom { icon text } bulletPointsCollection(limit: 4) { items { icon text } } ctasCollection(limit: 4, where: { contentType_in: \$allowedContentTypes } ) { items { __typename ... on QrCodeCta { id icon title sidePanelBodyText qrCodeUrl userVisibleUrl contentType } ... on FeaturedCtaV2 { icon title contentType watchableId } } } } } } } }"
  }
}
