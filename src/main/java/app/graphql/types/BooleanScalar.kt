/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean through an Apollo CustomScalarType descriptor.
 */
package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType

public abstract class BooleanScalar {
  public companion object {
    public val booleanScalar: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
