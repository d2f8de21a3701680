package app.graphql.types

import ng.p0_2

public abstract class GuildUpdateType {
  public companion object {
    /**
     * One shared instance lives in the companion; the string is unchecked.
     */
    public val `type`: p0_2 = p0_2.a_2("GuildUpdate").a()
  }
}
