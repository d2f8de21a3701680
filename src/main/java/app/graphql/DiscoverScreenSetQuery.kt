/*
 * Builds the Apollo query that loads one discover screen set and one featured set by their ids,
 * with region, guild membership, project slug and content type filtering done by the server inside
 * the query text. Apollo calls document() or id() to send the operation, serializeVariables to
 * write its eight variables, and adapter() to parse the reply into the nested Data classes below.
 * rootField supplies the field tree used for normalized caching. Equality, hashing and toString
 * cover the eight constructor values only, not the mutable optional flag.
 */
package app.graphql

import app.elrinex.ElriNexFragment
import app.elrinex.CollectionRailFragment
import app.elrinex.FeaturedDatumV2Fragment
import app.definitions.QueryHolder
import app.graphql.adapters.DiscoverScreenSetsAdapter
import app.graphql.adapters.FilterInputAdapter
import app.graphql2.RailsQueries
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

class DiscoverScreenSetQuery(
  val id: String,
  val featuredId: String,
  val locale: String,
  val region: String,
  val allowedProjectSlugs: List<String>,
  val allowedContentTypes: List<String>,
  val isGuildMember: Boolean,
  val preview: Boolean
) : Query<DiscoverScreenSetQuery.Data> {
  var optional = false

  override fun document(): String = queryDocument()

  override fun name(): String = "DiscoverScreenSet"

  /**
   * Apollo reports this fixed string as the operation id; nothing here derives it from
   * queryDocument, so editing the document does not change it.
   */
  override fun id(): String =
      "4c6bc479874221332273bda412392be732f640585d8532dbe3ee48fc548fc47c"

  /**
   * FilterInputAdapter gets the whole query object and must write every variable the document
   * declares; all eight are non-null types there, so none may be left out.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = FilterInputAdapter.writeFields(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = DiscoverScreenSetsAdapter.obj()

  /**
   * The root is a field named data of type QueryHolder.collection, and its sub-selections come
   * from RailsQueries rather than from queryDocument, so the two must stay in step for cached
   * reads to match network reads.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
              "data",
              QueryHolder.collection
          )
          .selections(RailsQueries.INSTANCE.discoverScreenQuery)
          .build()


  override fun equals(other: Any?): Boolean = this === other || other is DiscoverScreenSetQuery && 
      id == other.id && 
      featuredId == other.featuredId && 
      locale == other.locale && 
      region == other.region && 
      allowedProjectSlugs == other.allowedProjectSlugs && 
      allowedContentTypes == other.allowedContentTypes && 
      isGuildMember == other.isGuildMember && 
      preview == other.preview

  /**
   * Folds the same eight values that equals compares with the usual multiply-by-31 step, keeping
   * equal queries on equal hashes.
   */
  override fun hashCode(): Int {
    var h = id.hashCode()
    h = (h * 31 + featuredId.hashCode())
    h = (h * 31 + locale.hashCode())
    h = (h * 31 + region.hashCode())
    h = (h * 31 + allowedProjectSlugs.hashCode())
    h = (h * 31 + allowedContentTypes.hashCode())
    h = (h * 31 + isGuildMember.hashCode())
    h = (h * 31 + preview.hashCode())
    return h
  }

  override fun toString(): String =
      "DiscoverScreenSetQuery(" +
      "id=" + id + ", " +
      "featuredId=" + featuredId + ", " +
      "locale=" + locale + ", " +
      "region=" + region + ", " +
      "allowedProjectSlugs=" + allowedProjectSlugs + ", " +
      "allowedContentTypes=" + allowedContentTypes + ", " +
      "isGuildMember=" + isGuildMember + ", " +
      "preview=" + preview + ")"

  /**
   * Each collection is asked for with limit 1, so each list below holds at most one entry.
   */
  data class Data(
    val discoverScreenSetCollection: DiscoverScreenSetCollection?,
    val featuredSetV2Collection: FeaturedSetV2Collection?
  ) : Query.Data

  data class DiscoverScreenSetCollection(
    val items: List<DiscoverScreenSetItem?>
  )

  data class DiscoverScreenSetItem(
    val railsCollection: RailsCollection?
  )

  data class FeaturedSetV2Collection(
    val items: List<FeaturedItem?>
  )

  data class RailsCollection(
    val items: List<RailItem?>
  )

  /**
   * __typename tells which inline fragment of the query applied; the query selects ElriNex,
   * CollectionRail and HydraRail fields each only for its own type.
   */
  data class RailItem(
    val __typename: String,
    val onElriNex: OnElriNex?,
    val onCollectionRail: OnCollectionRail?,
    val onHydraRail: OnHydraRail?
  )

  data class OnElriNex(
    val __typename: String,
    val elriNexFragment: ElriNexFragment
  )

  data class OnCollectionRail(
    val __typename: String,
    val collectionRailFragment: CollectionRailFragment
  )

  /**
   * No __typename here because the HydraRail branch of the query selects only id and title.
   */
  data class OnHydraRail(
    val id: String?,
    val title: String?
  )

  data class FeaturedItem(
    val itemsCollection: ItemsCollection?
  )

  data class ItemsCollection(
    val items: List<FeaturedDatumItem?>
  )

  data class FeaturedDatumItem(
    val __typename: String,
    val featuredDatumV2Fragment: FeaturedDatumV2Fragment
  )

  companion object {
    /**
     * Dollar signs are escaped so Kotlin leaves the variable names literal. Rails (up to 50) pass
     * when they have no regions or include $region, and when guildMemberVisibility is absent or
     * equals $isGuildMember; featured items also need a projectSlug in the allowed list or none.
     * For example, with region US and isGuildMember false, a rail with regions US and CA but
     * guildMemberVisibility true is dropped. Items inside each rail fragment, up to 30, must match
     * both allowed lists, and featured extra CTAs are capped at 4.
     */
    fun queryDocument(): String = "query DiscoverScreenSet(\$id: String!, \$featuredId: String!, \$locale: String!, \$region: String!, \$allowedProjectSlugs: [String!]!, \$allowedContentTypes: [String!]!, \$isGuildMember: Boolean!, \$preview: Boolean!) { discoverScreenSetCollection(where: { id: \$id } , locale: \$locale, preview: \$preview, limit: 1) { items { railsCollection(where: { OR: [{ regions_exists: false } ,{ regions_contains_all: [\$region] } ] AND: [{ OR: [{ guildMemberVisibility_exists: false } ,{ guildMemberVisibility: \$isGuildMember } ] } ] } , limit: 50) { items { __typename ... on ElriNex { __typename ...ElriNexFragment } ... on CollectionRail { __typename ...CollectionRailFragment } ... on HydraRail { id title } } } } } featuredSetV2Collection(where: { id: \$featuredId } , locale: \$locale, preview: \$preview, limit: 1) { items { itemsCollection(where: { OR: [{ regions_exists: false } ,{ regions_contains_all: [\$region] } ] AND: [{ OR: [{ projectSlug_in: \$allowedProjectSlugs } ,{ projectSlug_exists: false } ] } ,{ OR: [{ guildMemberVisibility_exists: false } ,{ guildMemberVisibility: \$isGuildMember } ] } ] } , limit: 50) { items { __typename ...FeaturedDatumV2Fragment } } } } }  fragment CollectionItem on CollectionItem { id contentType projectSlug watchableId posterCloudinaryId logoCloudinaryId title qrCodeCta(where: { contentType_in: \$allowedContentTypes } ) { id icon title sidePanelBodyText qrCodeUrl userVisibleUrl contentType } }  fragment ElriNexFragment on ElriNex { id bannerMetadata(where: { projectSlug_in: \$allowedProjectSlugs } ) { id posterCloudinaryId logoCloudinaryId description accessoryText bannerHeight bgColor countdownDate } itemsCollection(where: { AND: [{ projectSlug_in: \$allowedProjectSlugs } ,{ contentType_in: \$allowedContentTypes } ] } , limit: 30) { items { __typename ...CollectionItem } } }  fragment CollectionRailFragment on CollectionRail { id title itemsCollection(where: { AND: [{ projectSlug_in: \$allowedProjectSlugs } ,{ contentType_in: \$allowedContentTypes } ] } , limit: 30) { items { __typename ...CollectionItem } } }  fragment FeaturedDatumV2Fragment on FeaturedDatumV2 { projectSlug videoUrl description logoCloudinaryPath backgroundCloudinaryPath countdownDate accessoryText { icon text } extraCtasCollection(limit: 4, where: { contentType_in: \$allowedContentTypes } ) { items { __typename ... on QrCodeCta { id icon title sidePanelBodyText qrCodeUrl userVisibleUrl contentType } ... on FeaturedCtaV2 { icon title contentType watchableId } } } }"
  }
}
