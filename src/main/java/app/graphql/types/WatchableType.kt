/*
 * Declares the GraphQL Watchable interface type, which EpisodeType lists as an interface it
 * implements.
 */
package app.graphql.types

import com.apollographql.apollo.api.InterfaceType

public abstract class WatchableType {
  public companion object {
    public val watchableType: InterfaceType = InterfaceType.Builder("Watchable")
        .build()
  }
}
