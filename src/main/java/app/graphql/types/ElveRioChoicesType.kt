/*
 * Provides the Apollo ObjectType for the GraphQL type ElveRioChoices, built without interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class ElveRioChoicesType {
  public companion object {
    public val elveRioChoicesType: ObjectType = ObjectType.Builder("ElveRioChoices")
        .build()
  }
}
