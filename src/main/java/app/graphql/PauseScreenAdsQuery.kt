package app.graphql

import app.definitions.QueryHolder
import app.graphql.adapters.PauseScreenTheaterSetAdapter
import app.graphql.adapters.SlugQueryVariablesAdapter
import app.graphql.selections.PauseScreenAdsQuerySelections
import ng.a_2
import ng.d
import ng.p_2
import ng.u0_2
import ng.y_2
import rg.g_2

/**
 * slug is sent as $slug but filters on theaterSlug in document. All five values fill non-null
 * variables there.
 */
class PauseScreenAdsQuery(
  val slug: String,
  val locale: String,
  val region: String,
  val isGuildMember: Boolean,
  val preview: Boolean
) : u0_2<PauseScreenAdsQuery.Data> {
    
  /**
   * Mutable flag that d() returns. It starts false and is excluded from equals and hashCode.
   */
  @JvmField
  var dataMissing = false

  /**
   * Fixed string. Nothing here derives it from document, so editing the query text does not change
   * it.
   */
  override fun e(): String =
      "1947e5c774ce0d8c40e4037928bfe09df8b8f7ffad127d9cd887ed98a7bf40c9"

  override fun f(): String = document

  override fun g(): String = "PauseScreenAds"

  override fun a(): a_2<Data> = PauseScreenTheaterSetAdapter.d()

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    withDefaultValues: Boolean
  ) {
     SlugQueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun c(): p_2 =
      p_2.a_2("data", QueryHolder.type).d(PauseScreenAdsQuerySelections.root).b()

  override fun d(): Boolean = dataMissing


  override fun toString(): String = 
      "PauseScreenAdsQuery(slug=$slug, locale=$locale, region=$region," +
            " isGuildMember=$isGuildMember, preview=$preview)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PauseScreenAdsQuery) return false

    return this.slug == (other.slug)
        && this.locale == (other.locale)
        && this.region == (other.region)
        && this.isGuildMember == (other.isGuildMember)
        && this.preview == (other.preview)
     }

  /**
   * Combines all five constructor values in declaration order. Reordering the lines changes the
   * result, because each step multiplies by 31.
   */
  override fun hashCode(): Int {
     var hash = slug.hashCode()
      hash = 31 * hash + locale.hashCode()
      hash = 31 * hash + region.hashCode()
      hash = 31 * hash + isGuildMember.hashCode()
      hash = 31 * hash + preview.hashCode()
    return hash
  }

  /**
   * The nesting runs theater set → ad sets → images. Each collection is nullable and each items
   * list may be empty, so callers must handle a gap at any level.
   */
  class Data(val pauseScreenAdTheaterSetCollection: PauseScreenAdTheaterSetCollection?) :
      u0_2.a_2 {

    override fun toString(): String =
        "Data(pauseScreenAdTheaterSetCollection=$pauseScreenAdTheaterSetCollection)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return this.pauseScreenAdTheaterSetCollection ==
          (other.pauseScreenAdTheaterSetCollection)
         }

    override fun hashCode(): Int {
      var hash = pauseScreenAdTheaterSetCollection.hashCode()
        
      return hash
    }
  }

  class PauseScreenAdTheaterSetCollection(val items: List<Item>) {

    override fun toString(): String = "PauseScreenAdTheaterSetCollection(items=$items)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PauseScreenAdTheaterSetCollection) return false

      return this.items == (other.items)
         }

    override fun hashCode(): Int {
      var hash = items.hashCode()
        
      return hash
    }
  }

  class Item(val adSetsCollection: AdSetsCollection?) {

    override fun toString(): String = "Item(adSetsCollection=$adSetsCollection)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false

      return this.adSetsCollection == (other.adSetsCollection)
         }

    override fun hashCode(): Int {
      var hash = adSetsCollection.hashCode()
        
      return hash
    }
  }

  class AdSetsCollection(val items: List<Item1>) {

    override fun toString(): String = "AdSetsCollection(items=$items)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AdSetsCollection) return false

      return this.items == (other.items)
         }

    override fun hashCode(): Int {
      var hash = items.hashCode()
        
      return hash
    }
  }

  class Item1(val imagesCollection: ImagesCollection?) {

    override fun toString(): String = "Item1(imagesCollection=$imagesCollection)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item1) return false

      return this.imagesCollection == (other.imagesCollection)
         }

    override fun hashCode(): Int {
      var hash = imagesCollection.hashCode()
        
      return hash
    }
  }

  class ImagesCollection(val items: List<Item2>) {

    override fun toString(): String = "ImagesCollection(items=$items)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ImagesCollection) return false

      return this.items == (other.items)
         }

    override fun hashCode(): Int {
      var hash = items.hashCode()
        
      return hash
    }
  }

  /**
   * Both fields may be null. Item2(null, null) hashes to 0, since each null contributes 0.
   */
  class Item2(val id: String?, val cloudinaryPath: String?) {

    override fun toString(): String = "Item2(id=$id, cloudinaryPath=$cloudinaryPath)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item2) return false

      return this.id == (other.id)
          && this.cloudinaryPath == (other.cloudinaryPath)
         }

    override fun hashCode(): Int {
      var hash = id.hashCode()
      hash = 31 * hash + cloudinaryPath.hashCode()
        
      return hash
    }
  }

  companion object {
    /**
     * An ad set passes when two conditions hold. First, it has no regions or its regions contain
     * $region. For example, regions ["US","CA"] with region "CA" passes, and an ad set without
     * regions passes for any region. Second, guildMemberVisibility is unset or equals
     * $isGuildMember. For example, visibility true is shown only when isGuildMember is true.
     * limit: 1 applies to the theater set, not to the ad sets.
     */
    val document: String =
        "query PauseScreenAds(\$slug: String!, \$locale: String!, \$region: String!, \$isGuildMember: Boolean!, \$preview: Boolean!) { pauseScreenAdTheaterSetCollection(where: { theaterSlug: \$slug } , locale: \$locale, preview: \$preview, limit: 1) { items { adSetsCollection(where: { OR: [{ regions_exists: false } ,{ regions_contains_all: [\$region] } ] AND: [{ OR: [{ guildMemberVisibility_exists: false } ,{ guildMemberVisibility: \$isGuildMember } ] } ] } ) { items { imagesCollection { items { id cloudinaryPath } } } } } } }"
  }
}
