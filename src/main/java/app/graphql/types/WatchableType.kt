package app.graphql.types

import ng.j0_2

public abstract class WatchableType {
  public companion object {
    /**
     * EpisodeType reads this value, so this file must never refer back to EpisodeType.
     */
    public val watchableType: j0_2 = j0_2.a_2("Watchable")
        .a()
  }
}
