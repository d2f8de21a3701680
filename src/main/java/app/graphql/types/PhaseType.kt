/*
 * Holds the Apollo ObjectType for the GraphQL type Phase, with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class PhaseType {
  public companion object {
    public val phaseType: ObjectType = ObjectType.Builder("Phase")
        .build()
  }
}
