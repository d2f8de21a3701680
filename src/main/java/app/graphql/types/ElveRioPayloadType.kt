package app.graphql.types

import ng.p0_2

public abstract class ElveRioPayloadType {
  public companion object {
    public val elveRioPayloadType: p0_2 = p0_2.a_2("ElveRioPayload")
        .a()
  }
}
