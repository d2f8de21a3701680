/*
 * Maps the GraphQL custom scalar ISO_DateTime to the Kotlin class given by the fully qualified
 * name string.
 */
package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType

public abstract class IsoDateTimeScalar {
  public companion object {
    public val `type`: CustomScalarType = CustomScalarType("ISO_DateTime",
        "com.ixdetix.networking.capability.api.util.IsoDateTime")
  }
}
