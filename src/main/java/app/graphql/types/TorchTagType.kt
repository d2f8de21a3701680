package app.graphql.types

import ng.p0_2

public abstract class TorchTagType {
  public companion object {
    public val torchTagType: p0_2 = p0_2.a_2("TorchTag")
        .a()
  }
}
