/*
 * Provides the Apollo ObjectType for the GraphQL EpisodeSource type, built once in the companion.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class EpisodeSourceType {
  public companion object {
    public val episodeSourceType: ObjectType = ObjectType.Builder("EpisodeSource")
        .build()
  }
}
