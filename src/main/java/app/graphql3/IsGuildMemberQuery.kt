package app.graphql3

import app.graphql.adapters2.UserAdapter
import app.graphql.types.QueryType
import app.query.UserGuildMemberSelections

class IsGuildMemberQuery : ng.u0_2<IsGuildMemberQuery.Data> {
  // Writes the operation variables
  override fun b(
    writer: rg.g_2,
    customScalarAdapters: ng.y_2,
    withDefaults: Boolean,
  ) {
  }

  // Response adapter
  override fun a(): ng.a_2<Data> = ng.b_2.d(UserAdapter, false)

  // Root field with its selections
  override fun c(): ng.p_2 = ng.p_2.a_2("data", QueryType.queryType).d(UserGuildMemberSelections.root).b()

  override fun d(): Boolean = enabled

  var enabled: Boolean = false

  // Operation document
  override fun f(): String = document

  // Operation name
  override fun g(): String = "IsGuildMember"

  // Operation id
  override fun e(): String = "48bd04384f3e09530ac6c392aeb8813a1f7362090648b88251d13172804ab083"

  /**
   * There are no variables, so any two instances are equal and enabled is ignored. hashCode
   * follows the class to stay consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == IsGuildMemberQuery::class.java

  override fun hashCode(): Int = IsGuildMemberQuery::class.hashCode()

  /**
   * Nullable, so a null answer stays distinct from false and should not be read as not a member.
   */
  data class User(
    val isGuildMember: Boolean?,
  )

  data class Data(
    val user: User?,
  ) : ng.u0_2.a_2

  companion object {
    val document: String = "query IsGuildMember { user { isGuildMember } }"
  }
}
