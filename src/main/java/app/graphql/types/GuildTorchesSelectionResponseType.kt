package app.graphql.types

import ng.p0_2

public abstract class GuildTorchesSelectionResponseType {
  public companion object {
    /**
     * Keep this string in step with the class name minus "Type".
     */
    public val `type`: p0_2 = p0_2.a_2("GuildTorchesSelectionResponse").a()
  }
}
