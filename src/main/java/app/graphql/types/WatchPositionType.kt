package app.graphql.types

import ng.p0_2

public abstract class WatchPositionType {
  public companion object {
    public val watchPositionType: p0_2 = p0_2.a_2("WatchPosition")
        .a()
  }
}
