/*
 * Describes the variable-free IsGuildMember query reading user.isGuildMember. No variables are
 * written, UserAdapter parses the reply into Data, and rootField gives Apollo the selection tree
 * for caching.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.UserAdapter
import app.graphql.types.QueryType
import app.query.UserGuildMemberSelections

class IsGuildMemberQuery : Query<IsGuildMemberQuery.Data> {
  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
  }

  // Response adapter
  override fun adapter(): Adapter<Data> = UserAdapter.obj()

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType).selections(UserGuildMemberSelections.root).build()


  var enabled: Boolean = false

  // Operation document
  override fun document(): String = document

  // Operation name
  override fun name(): String = "IsGuildMember"

  // Operation id
  override fun id(): String = "48bd04384f3e09530ac6c392aeb8813a1f7362090648b88251d13172804ab083"

  /**
   * Equality is by exact class only, so any two instances match and enabled is ignored. hashCode
   * hashes the class to stay consistent with this.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == IsGuildMemberQuery::class.java

  override fun hashCode(): Int = IsGuildMemberQuery::class.hashCode()

  /**
   * There are two null levels, since Data.user and isGuildMember can each be null. Callers must
   * treat both apart from false.
   */
  data class User(
    val isGuildMember: Boolean?,
  )

  data class Data(
    val user: User?,
  ) : Query.Data

  companion object {
    /**
     * No variables or fragments, so this string is the whole operation sent to the server.
     */
    val document: String = "query IsGuildMember { user { isGuildMember } }"
  }
}
