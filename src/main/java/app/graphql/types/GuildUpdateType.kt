/*
 * Provides the ObjectType descriptor for the GraphQL type GuildUpdate, built from its name alone.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class GuildUpdateType {
  public companion object {
    public val `type`: ObjectType = ObjectType.Builder("GuildUpdate").build()
  }
}
