/*
 * Exposes the GraphQL object type GuildRoles as one shared ObjectType descriptor.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class GuildRolesType {
  public companion object {
    public val `type`: ObjectType = ObjectType.Builder("GuildRoles").build()
  }
}
