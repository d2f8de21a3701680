/*
 * Provides the ObjectType descriptor for the GraphQL type Metadata, built by name only.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class MetadataType {
  public companion object {
    public val `type`: ObjectType = ObjectType.Builder("Metadata").build()
  }
}
