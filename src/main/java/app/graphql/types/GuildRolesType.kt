package app.graphql.types

import ng.p0_2

public abstract class GuildRolesType {
  public companion object {
    /**
     * The name string escapes compile-time checks; keep it equal to "GuildRoles".
     */
    public val `type`: p0_2 = p0_2.a_2("GuildRoles").a()
  }
}
