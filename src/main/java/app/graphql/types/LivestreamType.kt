/*
 * Provides the ObjectType descriptor for the GraphQL type Livestream, built by name only.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class LivestreamType {
  public companion object {
    public val `type`: ObjectType = ObjectType.Builder("Livestream").build()
  }
}
