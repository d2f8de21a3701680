package app.graphql.types

import ng.p0_2

public abstract class EpisodeType {
  public companion object {
    /**
     * Reading WatchableType.watchableType runs that companion's initializer first; a reference
     * cycle between the two could read an unset value.
     */
    public val episodeType: p0_2 = p0_2.a_2("Episode")
        .b(listOf(WatchableType.watchableType))
        .a()
  }
}
