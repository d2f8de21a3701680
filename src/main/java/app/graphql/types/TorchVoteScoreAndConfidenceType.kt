package app.graphql.types

import ng.p0_2

public abstract class TorchVoteScoreAndConfidenceType {
  public companion object {
    /**
     * Built once per class load; the name string is not compiler-checked.
     */
    public val `type`: p0_2 = p0_2.a_2("TorchVoteScoreAndConfidence").a()
  }
}
