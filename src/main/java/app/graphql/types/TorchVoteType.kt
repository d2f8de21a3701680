/*
 * Exposes the Apollo ObjectType for the GraphQL TorchVote type, declared without any interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class TorchVoteType {
  public companion object {
    public val torchVoteType: ObjectType = ObjectType.Builder("TorchVote")
        .build()
  }
}
