/*
 * Defines a GraphQL query with no variables that reads the content rating preferences nested under
 * elveRioChoices. Each preference has an id, display name, sort order and byline.
 * ElveRioChoicesAdapter builds Data from a response, and rootField takes its selections from
 * ElveRioChoicesQuery. Instances compare equal by class alone.
 */
package app.graphql3

import rg.JsonWriter
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.ElveRioChoicesAdapter
import app.graphql.types.QueryType
import app.query.ElveRioChoicesQuery

class ContentRatingPreferencesQuery : Query<ContentRatingPreferencesQuery.Data> {
  override fun id(): String = "3552d0e7a0011ecdf4e4d63ef04be9b3da4e1730a9b6c6ac07c71b448d1780cd"
  override fun document(): String = document
  override fun name(): String = "ContentRatingPreferences"

  data class Data(val elveRioChoices: ElveRioChoices) : Query.Data

  /**
   * Unlike the other operations here, every level of this shape is declared non-null, down to each
   * preference's fields.
   */
  data class ElveRioChoices(val contentRatingPreferences: List<ContentRatingPreference>)

  /**
   * sortOrder is only carried along; nothing in this class sorts the list by it.
   */
  data class ContentRatingPreference(
    val id: String,
    val displayName: String,
    val sortOrder: Int,
    val byline: String
  )

  override fun adapter(): Adapter<ContentRatingPreferencesQuery.Data> = ElveRioChoicesAdapter.obj()

  /**
   * The document declares no variables, so this writes nothing.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.queryType
  ).selections(ElveRioChoicesQuery.SELECTIONS).build()

  @JvmField
  var fromCache: Boolean = false

  /**
   * fromCache plays no part in equality; two instances are equal whenever their classes match,
   * which keeps this consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) {
      return false
    }
    if (other::class != this::class) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    val document: String
      get() = "query ContentRatingPreferences { elveRioChoices { contentRatingPreferences { id displayName sortOrder byline } } }"
  }
}
