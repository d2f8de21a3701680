/*
 * Describes a GraphQL query, for the Apollo runtime, that lists the locales the content source
 * offers. Its only variable is the preview flag. serializeVariables writes that flag, document()
 * supplies the query text, and the adapter reads the response into Data, a collection of items
 * each holding one nullable locale string.
 */
package app.graphql

import app.definitions.QueryHolder
import app.graphql.adapters.PreviewAdapter
import app.graphql.adapters.SupportedLocalesCollectionAdapter
import app.graphql2.SupportedLocalesQuery as SupportedLocalesQuerySelections
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The preview flag is the query's only state, so queries are equal exactly when their flags match.
 */
class SupportedLocalesQuery(val preview: Boolean) : Query<SupportedLocalesQuery.Data> {
    
  @JvmField
  var dataMissing = false

  override fun id(): String =
      "0c2d43bec7aade500d3c8e66d7143491e1bc844a9d0ce9abe51153d9aa24cb2b"

  override fun document(): String = document

  override fun name(): String = "SupportedLocales"

  override fun adapter(): Adapter<Data> = SupportedLocalesCollectionAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
     // The adapter must write the flag under the name $preview, because document declares it as a
     // required Boolean.
     PreviewAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryHolder.collection).selections(SupportedLocalesQuerySelections.INSTANCE.query).build()



  override fun toString(): String = "SupportedLocalesQuery(preview=$preview)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SupportedLocalesQuery) return false

    return this.preview == (other.preview)
     }

  /**
   * Equals preview.hashCode(), which is 1231 for SupportedLocalesQuery(true) and 1237 for
   * SupportedLocalesQuery(false) on the JVM.
   */
  override fun hashCode(): Int {
     var hash = preview.hashCode()   
    return hash
  }

  class Data(val supportedLocalesCollection: SupportedLocalesCollection?) :
      Query.Data {

    override fun toString(): String = "Data(supportedLocalesCollection=$supportedLocalesCollection)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return this.supportedLocalesCollection == (other.supportedLocalesCollection)
         }

    override fun hashCode(): Int {
      var hash = supportedLocalesCollection.hashCode()
        
      return hash
    }
  }

  /**
   * The query sets no limit, so items holds every entry the server returns. Individual entries may
   * be null.
   */
  class SupportedLocalesCollection(val items: List<Item?>) {

    override fun toString(): String = "SupportedLocalesCollection(items=$items)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SupportedLocalesCollection) return false

      return this.items == (other.items)
         }

    override fun hashCode(): Int {
      var hash = items.hashCode()
        
      return hash
    }
  }

  /**
   * locale is nullable, and an item with a null locale hashes to 0.
   */
  class Item(val locale: String?) {

    override fun toString(): String = "Item(locale=$locale)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false

      return this.locale == (other.locale)
         }

    override fun hashCode(): Int {
      var hash = locale.hashCode()
        
      return hash
    }
  }

  companion object {
    /**
     * The collection field takes only the preview argument and no where filter, and it selects a
     * single locale field for each item.
     */
    val document: String =
        "query SupportedLocales(\$preview: Boolean!) { supportedLocalesCollection(preview: \$preview) { items { locale } } }"
  }
}
