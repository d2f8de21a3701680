package app.graphql3

import app.graphql.adapters2.UserFieldAdapter
import app.graphql.types.QueryType
import app.query.UserImageOptionsSelections

class ImageOptionsQuery : ng.u0_2<ImageOptionsQuery.Data> {
  // Writes the operation variables
  override fun b(
    writer: rg.g_2,
    customScalarAdapters: ng.y_2,
    withDefaults: Boolean,
  ) {
  }

  // Response adapter
  override fun a(): ng.a_2<Data> = ng.b_2.d(UserFieldAdapter, false)

  // Root field with its selections
  override fun c(): ng.p_2 = ng.p_2.a_2("data", QueryType.queryType).d(UserImageOptionsSelections.root).b()

  override fun d(): Boolean = enabled

  var enabled: Boolean = false

  // Operation document
  override fun f(): String = document

  // Operation name
  override fun g(): String = "ImageOptions"

  // Operation id
  override fun e(): String = "efc6090159f3da40eed3c63d2137974298d490e2d647aa2cd29c38ffce23f302"

  /**
   * With no variables, every instance compares equal whatever enabled holds. hashCode uses the
   * class, so equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == ImageOptionsQuery::class.java

  override fun hashCode(): Int = ImageOptionsQuery::class.hashCode()

  /**
   * Entries are typed Any, so nothing here fixes their shape.
   */
  data class User(
    val imageOptions: List<Any>,
  )

  data class Data(
    val user: User?,
  ) : ng.u0_2.a_2

  companion object {
    val document: String = "query ImageOptions { user { imageOptions } }"
  }
}
