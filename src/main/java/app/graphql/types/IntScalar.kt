/*
 * Maps the GraphQL Int scalar to kotlin.Int using an Apollo CustomScalarType.
 */
package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType

public abstract class IntScalar {
  public companion object {
    public val intScalar: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
