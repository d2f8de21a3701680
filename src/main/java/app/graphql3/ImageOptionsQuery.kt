/*
 * Describes the variable-free ImageOptions query: serializeVariables writes nothing,
 * UserFieldAdapter parses the response into Data, and rootField supplies the selection tree Apollo
 * uses for caching.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.UserFieldAdapter
import app.graphql.types.QueryType
import app.query.UserImageOptionsSelections

class ImageOptionsQuery : Query<ImageOptionsQuery.Data> {
  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
  }

  // Response adapter
  override fun adapter(): Adapter<Data> = UserFieldAdapter.obj()

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(UserImageOptionsSelections.root).build()


  var enabled: Boolean = false

  // Operation document
  override fun document(): String = document

  // Operation name
  override fun name(): String = "ImageOptions"

  // Operation id
  override fun id(): String = "efc6090159f3da40eed3c63d2137974298d490e2d647aa2cd29c38ffce23f302"

  /**
   * With no constructor state, every instance of exactly this class equals every other one,
   * whatever enabled holds. hashCode below keeps the contract by hashing the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == ImageOptionsQuery::class.java

  override fun hashCode(): Int = ImageOptionsQuery::class.hashCode()

  /**
   * imageOptions is typed List<Any>, so its elements carry no static type and callers must check
   * them before use.
   */
  data class User(
    val imageOptions: List<Any>,
  )

  /**
   * Null when the user field comes back null.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  companion object {
    val document: String = "query ImageOptions { user { imageOptions } }"
  }
}
