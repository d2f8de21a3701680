/*
 * Maps the GraphQL ID scalar to kotlin.String, so IDs are handled as text.
 */
package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType

public abstract class IdScalar {
  public companion object {
    public val idScalar: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
