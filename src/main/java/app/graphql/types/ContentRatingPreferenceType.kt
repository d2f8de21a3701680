package app.graphql.types

import ng.p0_2

public abstract class ContentRatingPreferenceType {
  public companion object {
    public val contentRatingPreferenceType: p0_2 =
        p0_2.a_2("ContentRatingPreference")
        .a()
  }
}
