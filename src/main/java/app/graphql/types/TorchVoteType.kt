package app.graphql.types

import ng.p0_2

public abstract class TorchVoteType {
  public companion object {
    public val torchVoteType: p0_2 = p0_2.a_2("TorchVote")
        .a()
  }
}
