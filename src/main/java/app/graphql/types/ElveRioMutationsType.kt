package app.graphql.types

import ng.p0_2

public abstract class ElveRioMutationsType {
  public companion object {
    public val elveRioMutationsType: p0_2 = p0_2.a_2("ElveRioMutations")
        .a()
  }
}
