/*
 * Holds the Apollo ObjectType for the GraphQL TorchTag type, built without interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class TorchTagType {
  public companion object {
    public val torchTagType: ObjectType = ObjectType.Builder("TorchTag")
        .build()
  }
}
