/*
 * Maps the GraphQL Float scalar to kotlin.Float, a 32-bit type rather than Double.
 */
package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType

public abstract class FloatScalar {
  public companion object {
    public val floatScalar: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
