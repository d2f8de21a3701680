package app.graphql.types

import ng.p0_2

public abstract class ThankYouFeedType {
  public companion object {
    /**
     * Depends on NodeType being initialized first; keep references one-way to avoid cyclic
     * initialization.
     */
    public val thankYouFeedType: p0_2 = p0_2.a_2("ThankYouFeed")
        .b(listOf(NodeType.nodeType))
        .a()
  }
}
