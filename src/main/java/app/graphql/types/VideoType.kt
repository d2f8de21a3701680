/*
 * Provides the ObjectType descriptor for the GraphQL type Video, built by name only.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class VideoType {
  public companion object {
    public val `type`: ObjectType = ObjectType.Builder("Video").build()
  }
}
