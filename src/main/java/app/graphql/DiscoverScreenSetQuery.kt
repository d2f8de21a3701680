package app.graphql

import app.elrinex.ElriNexFragment
import app.elrinex.CollectionRailFragment
import app.elrinex.FeaturedDatumV2Fragment
import app.definitions.QueryHolder
import app.graphql.adapters.DiscoverScreenSetsAdapter
import app.graphql.adapters.FilterInputAdapter
import app.graphql2.RailsQueries
import ng.a_2
import ng.b_2
import ng.p_2
import ng.u0_2
import ng.y_2
import rg.g_2

class DiscoverScreenSetQuery(
  val id: String,
  val featuredId: String,
  val locale: String,
  val region: String,
  val allowedProjectSlugs: List<String>,
  val allowedContentTypes: List<String>,
  val isGuildMember: Boolean,
  val preview: Boolean
) : u0_2<DiscoverScreenSetQuery.Data> {
  /**
   * Mutable and returned by d(). It is excluded from equals, hashCode and toString.
   */
  var optional = false

  override fun f(): String = queryDocument()

  override fun g(): String = "DiscoverScreenSet"

  override fun e(): String =
      "4c6bc479874221332273bda412392be732f640585d8532dbe3ee48fc548fc47c"

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    withDefaultValues: Boolean
  ) = FilterInputAdapter.writeFields(writer, this, customScalarAdapters, withDefaultValues)

  override fun a(): a_2<Data> = b_2.d(DiscoverScreenSetsAdapter)

  override fun c(): p_2 =
      p_2.a_2(
              "data",
              QueryHolder.collection
          )
          .d(RailsQueries.discoverScreenQuery)
          .b()

  override fun d(): Boolean = optional

  /**
   * Covers all eight constructor values but not optional, so queries that differ only in optional
   * are equal.
   */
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
   * Folds the same eight values in declaration order with factor 31. For example, starting from h
   * and adding a field hash f gives h * 31 + f. It must stay consistent with equals.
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
   * Either collection is null when the response omits it.
   */
  data class Data(
    val discoverScreenSetCollection: DiscoverScreenSetCollection?,
    val featuredSetV2Collection: FeaturedSetV2Collection?
  ) : u0_2.a_2

  data class DiscoverScreenSetCollection(
    val items: List<Item>
  )

  data class Item(
    val railsCollection: RailsCollection?
  )

  data class FeaturedSetV2Collection(
    val items: List<Item2>
  )

  data class RailsCollection(
    val items: List<Item1>
  )

  /**
   * Which on* field is filled depends on __typename. OnHydraRail has no __typename because the
   * query selects only id and title for HydraRail.
   */
  data class Item1(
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

  data class OnHydraRail(
    val id: String?,
    val title: String?
  )

  data class Item2(
    val itemsCollection: ItemsCollection?
  )

  data class ItemsCollection(
    val items: List<Item3>
  )

  data class Item3(
    val __typename: String,
    val featuredDatumV2Fragment: FeaturedDatumV2Fragment
  )

  companion object {
    /**
     * Only fragments use $allowedContentTypes, so it must stay declared on the operation. Dollar
     * signs are escaped so Kotlin does not interpolate them. Both sets are fetched with limit 1,
     * so each items list has at most one entry. The caps are 50 rails, 30 items per rail and 4
     * extra CTAs.
     */
    fun queryDocument(): String = "query DiscoverScreenSet(\$id: String!, \$featuredId: String!, \$locale: String!, \$region: String!, \$allowedProjectSlugs: [String!]!, \$allowedContentTypes: [String!]!, \$isGuildMember: Boolean!, \$preview: Boolean!) { discoverScreenSetCollection(where: { id: \$id } , locale: \$locale, preview: \$preview, limit: 1) { items { railsCollection(where: { OR: [{ regions_exists: false } ,{ regions_contains_all: [\$region] } ] AND: [{ OR: [{ guildMemberVisibility_exists: false } ,{ guildMemberVisibility: \$isGuildMember } ] } ] } , limit: 50) { items { __typename ... on ElriNex { __typename ...ElriNexFragment } ... on CollectionRail { __typename ...CollectionRailFragment } ... on HydraRail { id title } } } } } featuredSetV2Collection(where: { id: \$featuredId } , locale: \$locale, preview: \$preview, limit: 1) { items { itemsCollection(where: { OR: [{ regions_exists: false } ,{ regions_contains_all: [\$region] } ] AND: [{ OR: [{ projectSlug_in: \$allowedProjectSlugs } ,{ projectSlug_exists: false } ] } ,{ OR: [{ guildMemberVisibility_exists: false } ,{ guildMemberVisibility: \$isGuildMember } ] } ] } , limit: 50) { items { __typename ...FeaturedDatumV2Fragment } } } } }  fragment CollectionItem on CollectionItem { id contentType projectSlug watchableId posterCloudinaryId logoCloudinaryId title qrCodeCta(where: { contentType_in: \$allowedContentTypes } ) { id icon title sidePanelBodyText qrCodeUrl userVisibleUrl contentType } }  fragment ElriNexFragment on ElriNex { id bannerMetadata(where: { projectSlug_in: \$allowedProjectSlugs } ) { id posterCloudinaryId logoCloudinaryId description accessoryText bannerHeight bgColor countdownDate } itemsCollection(where: { AND: [{ projectSlug_in: \$allowedProjectSlugs } ,{ contentType_in: \$allowedContentTypes } ] } , limit: 30) { items { __typename ...CollectionItem } } }  fragment CollectionRailFragment on CollectionRail { id title itemsCollection(where: { AND: [{ projectSlug_in: \$allowedProjectSlugs } ,{ contentType_in: \$allowedContentTypes } ] } , limit: 30) { items { __typename ...CollectionItem } } }  fragment FeaturedDatumV2Fragment on FeaturedDatumV2 { projectSlug videoUrl description logoCloudinaryPath backgroundCloudinaryPath countdownDate accessoryText { icon text } extraCtasCollection(limit: 4, where: { contentType_in: \$allowedContentTypes } ) { items { __typename ... on QrCodeCta { id icon title sidePanelBodyText qrCodeUrl userVisibleUrl contentType } ... on FeaturedCtaV2 { icon title contentType watchableId } } } }"
  }
}
