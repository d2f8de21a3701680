/*
 * Describes a GraphQL query, for the Apollo runtime, that fetches the blurb text shown for one
 * theater, keyed by theater slug, locale and preview flag. serializeVariables writes those three
 * values under the names used in document, and the adapter reads the response into Data, which
 * holds a collection of items that each carry a nullable text. Equality and hashing cover only the
 * three variables.
 */
package app.graphql

import app.definitions.QueryHolder
import app.graphql.adapters.PifBlurbCollectionAdapter
import app.graphql.adapters.TheaterQueryVariablesAdapter2
import app.graphql2.PifScreenBlurbQuery as PifScreenBlurbQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

class PifScreenBlurbQuery(val theaterSlug: String, val locale: String, val preview: Boolean) :
    Query<PifScreenBlurbQuery.Data> {
    
  /**
   * Public mutable flag that starts false. Nothing here reads it, and equals and hashCode ignore
   * it.
   */
  @JvmField
  var dataMissing = false

  override fun id(): String =
      "e79f046be7d98aeceb5412b6e64aa27f5c5da3b15468960c555314e694e323ee"

  override fun document(): String = document

  /**
   * Must match the operation name in document, which is written "PIFScreenBlurb" and differs in
   * case from the class name.
   */
  override fun name(): String = "PIFScreenBlurb"

  override fun adapter(): Adapter<Data> = PifBlurbCollectionAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
     // The writer has to emit $theaterSlug, $locale and $preview exactly as they are named in
     // document.
     TheaterQueryVariablesAdapter2.write(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryHolder.collection).selections(PifScreenBlurbQuerySelections.INSTANCE.query).build()



  override fun toString(): String = 
      "PIFScreenBlurbQuery(theaterSlug=$theaterSlug, locale=$locale, preview=$preview)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PifScreenBlurbQuery) return false

    return this.theaterSlug == (other.theaterSlug)
        && this.locale == (other.locale)
        && this.preview == (other.preview)
     }

  /**
   * Hash over theaterSlug, then locale, then preview, combined with multiplier 31. preview adds
   * 1231 when true and 1237 when false.
   */
  override fun hashCode(): Int {
     var hash = theaterSlug.hashCode()
      hash = 31 * hash + locale.hashCode()
      hash = 31 * hash + preview.hashCode()
    return hash
  }

  class Data(val pifScreenBlurbCollection: PifScreenBlurbCollection?) :
      Query.Data {

    override fun toString(): String = "Data(pifScreenBlurbCollection=$pifScreenBlurbCollection)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return this.pifScreenBlurbCollection == (other.pifScreenBlurbCollection)
         }

    override fun hashCode(): Int {
      var hash = pifScreenBlurbCollection.hashCode()
        
      return hash
    }
  }

  /**
   * The query uses limit 1, so items has zero or one entry, and that entry may be null.
   */
  class PifScreenBlurbCollection(val items: List<Item?>) {

    override fun toString(): String = "PifScreenBlurbCollection(items=$items)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PifScreenBlurbCollection) return false

      return this.items == (other.items)
         }

    override fun hashCode(): Int {
      var hash = items.hashCode()
        
      return hash
    }
  }

  /**
   * text is null when the server returns no text for the blurb. Its hash is then 0.
   */
  class Item(val text: String?) {

    override fun toString(): String = "Item(text=$text)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false

      return this.text == (other.text)
         }

    override fun hashCode(): Int {
      var hash = text.hashCode()
        
      return hash
    }
  }

  companion object {
    /**
     * The filter matches theaterSlug exactly, and locale and preview are passed straight through
     * as arguments.
     */
    val document: String =
        "query PIFScreenBlurb(\$theaterSlug: String!, \$locale: String!, \$preview: Boolean!) { pifScreenBlurbCollection(where: { theaterSlug: \$theaterSlug } , locale: \$locale, preview: \$preview, limit: 1) { items { text } } }"
  }
}
