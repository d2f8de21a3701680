/*
 * Describes a GraphQL operation with no variables that reads the user field: email, roles, a
 * profile fragment and the list of viewer profiles. The response is parsed into Data by the
 * UserAdapter2 adapter, and the selection tree comes from UserSelections. Because the query has no
 * arguments, equals and hashCode treat every UserQuery instance as the same query.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.UserProfileFragment
import app.graphql.adapters2.UserAdapter2
import app.graphql.types.QueryType
import app.query.UserSelections

class UserQuery : Query<UserQuery.Data> {
  var ignoreErrors: Boolean = false

  // Hash that identifies this query on the server
  override fun id(): String =
      "31d42ebae161c95f3e41a462441dbfea8b2cb2f8e39a508b3d75fee3ea9c30b0"

  // Query text
  override fun document(): String = document

  // Operation name
  override fun name(): String = "User"

  // This query has no variables, so nothing is written
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  override fun adapter(): Adapter<Data> = UserAdapter2.obj()

  // Root "data" field with the query's selections
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryType.queryType).selections(UserSelections.root).build()


  /**
   * Compares only the exact runtime class, so ignoreErrors is not compared and a subclass instance
   * is never equal.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == UserQuery::class.java

  /**
   * Every instance returns the same hash, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = UserQuery::class.hashCode()

  data class Data(
    val user: User?
  ) : Query.Data

  data class User(
    val email: String?,
    val uuid: String?,
    val isAdmin: Boolean?,
    val isGuildMember: Boolean?,
    val guildRoles: GuildRoles?,
    val profile: Profile?,
    val viewerProfiles: List<ElveRio>
  )

  /**
   * Holds the single kycVerified flag selected under guildRoles.
   */
  data class GuildRoles(
    val kycVerified: Boolean?
  )

  data class Profile(
    val __typename: String,
    val userProfileFragment: UserProfileFragment
  )

  /**
   * One entry of viewerProfiles. Only id and isDefault are non-null, and the list itself holds no
   * null entries.
   */
  data class ElveRio(
    val contentRatingPreference: ContentRatingPreference?,
    val id: String,
    val isDefault: Boolean,
    val name: String?,
    val image: String?
  )

  data class ContentRatingPreference(
    val id: String,
    val displayName: String
  )

  companion object {
    /**
     * The UserProfileFragment definition is appended after the operation because the profile
     * selection spreads it.
     */
    val document: String =
        "query User { user { email uuid isAdmin isGuildMember guildRoles { kycVerified } profile { __typename ...UserProfileFragment } viewerProfiles { contentRatingPreference { id displayName } id isDefault name image } } }  fragment UserProfileFragment on Profile { agreeMessaging city country did firstName id image lastName rid state }"
  }
}
