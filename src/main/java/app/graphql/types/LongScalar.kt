/*
 * Declares the GraphQL custom scalar Long and maps it to Kotlin's kotlin.Long type.
 */
package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType

public abstract class LongScalar {
  public companion object {
    public val `type`: CustomScalarType = CustomScalarType("Long", "kotlin.Long")
  }
}
