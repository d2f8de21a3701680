/*
 * Provides the Apollo ObjectType for the GraphQL type Torch, with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class TorchType {
  public companion object {
    public val torchType: ObjectType = ObjectType.Builder("Torch")
        .build()
  }
}
