/*
 * Holds one ObjectType descriptor for the GraphQL type GuildTorchesSelectionResponse, built once
 * in the companion.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class GuildTorchesSelectionResponseType {
  public companion object {
    public val `type`: ObjectType = ObjectType.Builder("GuildTorchesSelectionResponse").build()
  }
}
