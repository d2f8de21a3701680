/*
 * Describes one GraphQL query, for the Apollo runtime, that fetches the pause-screen ad images for
 * a single theater. An instance holds the five query variables. serializeVariables writes them
 * out, and document() supplies the query text with matching variable names. The adapter reads the
 * JSON response into Data, whose nested classes mirror the nesting of the query down to each
 * image's id and cloudinaryPath. Equality and hashing of the query depend only on the five
 * variables.
 */
package app.graphql

import app.definitions.QueryHolder
import app.graphql.adapters.PauseScreenTheaterSetAdapter
import app.graphql.adapters.SlugQueryVariablesAdapter
import app.graphql2.PauseScreenAdQuery as PauseScreenAdsQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

class PauseScreenAdsQuery(
  val slug: String,
  val locale: String,
  val region: String,
  val isGuildMember: Boolean,
  val preview: Boolean
) : Query<PauseScreenAdsQuery.Data> {
    
  /**
   * Public mutable flag that starts false and is exposed as a plain JVM field. No method here
   * reads it, and it is left out of equals, hashCode and toString.
   */
  @JvmField
  var dataMissing = false

  /**
   * Apollo uses id() as the operation identifier. It is a constant, so it is the same for every
   * combination of variables.
   */
  override fun id(): String =
      "1947e5c774ce0d8c40e4037928bfe09df8b8f7ffad127d9cd887ed98a7bf40c9"

  override fun document(): String = document

  override fun name(): String = "PauseScreenAds"

  /**
   * Reading the response into Data is delegated to the adapter, and obj() wraps it so that it
   * reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = PauseScreenTheaterSetAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
     // The adapter receives this query so it can read its properties. The names it writes have to
     // match $slug, $locale, $region, $isGuildMember and $preview in document, because the server
     // binds variables by name.
     SlugQueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * The field selections come from the imported selections object rather than from the document
   * string, so the two have to describe the same fields.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryHolder.collection).selections(PauseScreenAdsQuerySelections.INSTANCE.query).build()



  override fun toString(): String = 
      "PauseScreenAdsQuery(slug=$slug, locale=$locale, region=$region," +
            " isGuildMember=$isGuildMember, preview=$preview)"

  /**
   * Compares all five variables, so two queries built with the same arguments are equal.
   * dataMissing does not take part.
   */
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
   * Combines the fields in a fixed order with multiplier 31, so swapping two values between fields
   * changes the result. On the JVM the booleans add 1231 for true and 1237 for false.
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
   * The collection is null when the response field is null. Kotlin's nullable hashCode then gives
   * 0.
   */
  class Data(val pauseScreenAdTheaterSetCollection: PauseScreenAdTheaterSetCollection?) :
      Query.Data {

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

  /**
   * The document asks for limit 1, so items holds at most one theater set. Any entry in it may be
   * null.
   */
  class PauseScreenAdTheaterSetCollection(val items: List<AdSetsItem?>) {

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

  class AdSetsItem(val adSetsCollection: AdSetsCollection?) {

    override fun toString(): String = "AdSetsItem(adSetsCollection=$adSetsCollection)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AdSetsItem) return false

      return this.adSetsCollection == (other.adSetsCollection)
         }

    override fun hashCode(): Int {
      var hash = adSetsCollection.hashCode()
        
      return hash
    }
  }

  /**
   * Holds only the ad sets that passed both the region filter and the guild-visibility filter in
   * document.
   */
  class AdSetsCollection(val items: List<ImagesItem?>) {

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

  class ImagesItem(val imagesCollection: ImagesCollection?) {

    override fun toString(): String = "ImagesItem(imagesCollection=$imagesCollection)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ImagesItem) return false

      return this.imagesCollection == (other.imagesCollection)
         }

    override fun hashCode(): Int {
      var hash = imagesCollection.hashCode()
        
      return hash
    }
  }

  class ImagesCollection(val items: List<ImageItem?>) {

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
   * Both values are nullable, and a null hashes to 0, so ImageItem(null, null) has hash 0.
   */
  class ImageItem(val imageId: String?, val cloudinaryPath: String?) {

    override fun toString(): String = "ImageItem(imageId=$imageId, cloudinaryPath=$cloudinaryPath)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ImageItem) return false

      return this.imageId == (other.imageId)
          && this.cloudinaryPath == (other.cloudinaryPath)
         }

    override fun hashCode(): Int {
      var hash = imageId.hashCode()
      hash = 31 * hash + cloudinaryPath.hashCode()
        
      return hash
    }
  }

  companion object {
    /**
     * An ad set is kept if it has no regions or its regions contain $region, and also if it has no
     * guildMemberVisibility or that value equals $isGuildMember. Example with region "EU" and
     * isGuildMember false: regions ["EU","US"] with no visibility set is kept, regions ["US"] is
     * dropped, and no regions with visibility true is dropped.
     */
    val document: String =
        "query PauseScreenAds(\$slug: String!, \$locale: String!, \$region: String!, \$isGuildMember: Boolean!, \$preview: Boolean!) { pauseScreenAdTheaterSetCollection(where: { theaterSlug: \$slug } , locale: \$locale, preview: \$preview, limit: 1) { items { adSetsCollection(where: { OR: [{ regions_exists: false } ,{ regions_contains_all: [\$region] } ] AND: [{ OR: [{ guildMemberVisibility_exists: false } ,{ guildMemberVisibility: \$isGuildMember } ] } ] } ) { items { imagesCollection { items { id cloudinaryPath } } } } } } }"
  }
}
