package app.graphql.types

import ng.p0_2

public abstract class PhaseType {
  public companion object {
    public val phaseType: p0_2 = p0_2.a_2("Phase")
        .a()
  }
}
