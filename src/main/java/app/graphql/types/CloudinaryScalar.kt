/*
 * Declares a custom GraphQL scalar named Cloudinary whose values are carried as Kotlin Strings.
 */
package app.graphql.types

import com.apollographql.apollo.api.CustomScalarType

public abstract class CloudinaryScalar {
  public companion object {
    public val cloudinaryScalar: CustomScalarType = CustomScalarType("Cloudinary", "kotlin.String")
  }
}
