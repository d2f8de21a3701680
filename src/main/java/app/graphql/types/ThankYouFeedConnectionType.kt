package app.graphql.types

import ng.p0_2

public abstract class ThankYouFeedConnectionType {
  public companion object {
    public val thankYouFeedConnectionType: p0_2 =
        p0_2.a_2("ThankYouFeedConnection")
        .a()
  }
}
