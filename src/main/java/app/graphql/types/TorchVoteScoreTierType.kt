/*
 * Provides the ObjectType descriptor for the GraphQL type TorchVoteScoreTier, built by name only.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class TorchVoteScoreTierType {
  public companion object {
    public val `type`: ObjectType = ObjectType.Builder("TorchVoteScoreTier").build()
  }
}
