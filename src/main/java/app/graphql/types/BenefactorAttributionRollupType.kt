package app.graphql.types

import ng.p0_2

public abstract class BenefactorAttributionRollupType {
  public companion object {
    public val benefactorAttributionRollupType: p0_2 =
        p0_2.a_2("BenefactorAttributionRollup")
        .a()
  }
}
