package app.graphql.types

import ng.p0_2

public abstract class TorchType {
  public companion object {
    public val torchType: p0_2 = p0_2.a_2("Torch")
        .a()
  }
}
