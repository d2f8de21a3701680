package app.graphql

import app.definitions.QueryHolder
import app.graphql.adapters.PreviewAdapter
import app.graphql.adapters.SupportedLocalesCollectionAdapter
import app.graphql.selections.SupportedLocalesQuerySelections
import ng.a_2
import ng.d
import ng.p_2
import ng.u0_2
import ng.y_2
import rg.g_2

/**
 * preview is the only variable. The document has no locale filter and no limit, so the query
 * requests the whole collection.
 */
class SupportedLocalesQuery(val preview: Boolean) : u0_2<SupportedLocalesQuery.Data> {
    
  @JvmField
  var dataMissing = false

  override fun e(): String =
      "0c2d43bec7aade500d3c8e66d7143491e1bc844a9d0ce9abe51153d9aa24cb2b"

  override fun f(): String = document

  override fun g(): String = "SupportedLocales"

  override fun a(): a_2<Data> = SupportedLocalesCollectionAdapter.d()

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    withDefaultValues: Boolean
  ) {
     PreviewAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun c(): p_2 =
      p_2.a_2("data", QueryHolder.type).d(SupportedLocalesQuerySelections.root).b()

  override fun d(): Boolean = dataMissing


  override fun toString(): String = "SupportedLocalesQuery(preview=$preview)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SupportedLocalesQuery) return false

    return this.preview == (other.preview)
     }

  /**
   * Boolean hashCode is 1231 for true and 1237 for false, so every instance hashes to one of those
   * two values.
   */
  override fun hashCode(): Int {
     var hash = preview.hashCode()   
    return hash
  }

  class Data(val supportedLocalesCollection: SupportedLocalesCollection?) :
      u0_2.a_2 {

    override fun toString(): String = "Data(supportedLocalesCollection=$supportedLocalesCollection)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return this.supportedLocalesCollection == (other.supportedLocalesCollection)
         }

    /**
     * A null collection hashes to 0.
     */
    override fun hashCode(): Int {
      var hash = supportedLocalesCollection.hashCode()
        
      return hash
    }
  }

  class SupportedLocalesCollection(val items: List<Item>) {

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
   * locale is nullable, so an entry may come back without a locale value.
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
    val document: String =
        "query SupportedLocales(\$preview: Boolean!) { supportedLocalesCollection(preview: \$preview) { items { locale } } }"
  }
}
