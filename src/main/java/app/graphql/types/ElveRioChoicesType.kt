package app.graphql.types

import ng.p0_2

public abstract class ElveRioChoicesType {
  public companion object {
    public val elveRioChoicesType: p0_2 = p0_2.a_2("ElveRioChoices")
        .a()
  }
}
