package app.graphql.types

import ng.p0_2

public abstract class CreatePifAttributionType {
  public companion object {
    public val createPifAttributionType: p0_2 = p0_2.a_2("CreatePifAttribution")
        .a()
  }
}
