/*
 * Exposes the Apollo ObjectType for the GraphQL type ElveRioPayload, declared with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class ElveRioPayloadType {
  public companion object {
    public val elveRioPayloadType: ObjectType = ObjectType.Builder("ElveRioPayload")
        .build()
  }
}
