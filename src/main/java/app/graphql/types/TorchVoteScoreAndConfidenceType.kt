/*
 * Provides the ObjectType descriptor for the GraphQL type TorchVoteScoreAndConfidence, built once
 * from its name.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class TorchVoteScoreAndConfidenceType {
  public companion object {
    public val `type`: ObjectType = ObjectType.Builder("TorchVoteScoreAndConfidence").build()
  }
}
