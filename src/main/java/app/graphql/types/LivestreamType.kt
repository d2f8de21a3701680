package app.graphql.types

import ng.p0_2

public abstract class LivestreamType {
  public companion object {
    /**
     * Name string is free text; keep it equal to "Livestream".
     */
    public val `type`: p0_2 = p0_2.a_2("Livestream").a()
  }
}
