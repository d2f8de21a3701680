package app.graphql.types

import ng.p0_2

public abstract class ThankYouFeedEdgeType {
  public companion object {
    public val thankYouFeedEdgeType: p0_2 = p0_2.a_2("ThankYouFeedEdge")
        .a()
  }
}
