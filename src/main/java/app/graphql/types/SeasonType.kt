package app.graphql.types

import ng.p0_2

public abstract class SeasonType {
  public companion object {
    public val seasonType: p0_2 = p0_2.a_2("Season")
        .a()
  }
}
