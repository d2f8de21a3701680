/*
 * Describes the GraphQL Episode object type and records that it implements the Watchable interface
 * from WatchableType.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class EpisodeType {
  public companion object {
    public val episodeType: ObjectType = ObjectType.Builder("Episode")
        .interfaces(listOf(WatchableType.watchableType))
        .build()
  }
}
