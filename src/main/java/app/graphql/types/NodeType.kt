package app.graphql.types

import ng.j0_2

public abstract class NodeType {
  public companion object {
    /**
     * Evaluated once, on first access to the companion; ThankYouFeedType reads it while building
     * its own value.
     */
    public val nodeType: j0_2 = j0_2.a_2("Node")
        .a()
  }
}
