/*
 * Declares the GraphQL DateTime scalar and names the IsoDateTime class as the Kotlin type its
 * values map to.
 */
package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType

public abstract class DateTimeScalar {
  public companion object {
    public val dateTimeScalar: CustomScalarType =
        CustomScalarType("DateTime", "com.ixdetix.networking.capability.api.util.IsoDateTime")
  }
}
