package app.graphql.types

import ng.p0_2

public abstract class EpisodeSourceType {
  public companion object {
    public val episodeSourceType: p0_2 = p0_2.a_2("EpisodeSource")
        .a()
  }
}
