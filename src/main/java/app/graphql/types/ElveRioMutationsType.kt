/*
 * Holds a single ObjectType describing the GraphQL ElveRioMutations type wherever Apollo needs
 * that descriptor.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class ElveRioMutationsType {
  public companion object {
    public val elveRioMutationsType: ObjectType = ObjectType.Builder("ElveRioMutations")
        .build()
  }
}
