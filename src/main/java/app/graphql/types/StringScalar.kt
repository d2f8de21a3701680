/*
 * Maps the GraphQL String scalar to kotlin.String through an Apollo CustomScalarType descriptor.
 */
package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType

public abstract class StringScalar {
  public companion object {
    public val stringScalar: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
