package app.graphql.types

import ng.p0_2

public abstract class AckType {
  public companion object {
    public val ackType: p0_2 = p0_2.a_2("Ack")
        .a()
  }
}
