/*
 * Declares the GraphQL custom scalar Json and maps it to kotlin.Any, so it accepts any value.
 */
package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType

public abstract class JsonScalar {
  public companion object {
    public val `type`: CustomScalarType = CustomScalarType("Json", "kotlin.Any")
  }
}
