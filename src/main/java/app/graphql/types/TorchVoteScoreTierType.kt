package app.graphql.types

import ng.p0_2

public abstract class TorchVoteScoreTierType {
  public companion object {
    /**
     * Plain string name, so a rename here is not caught by the compiler.
     */
    public val `type`: p0_2 = p0_2.a_2("TorchVoteScoreTier").a()
  }
}
