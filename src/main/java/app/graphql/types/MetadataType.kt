package app.graphql.types

import ng.p0_2

public abstract class MetadataType {
  public companion object {
    /**
     * Built once in the companion; the name string must stay "Metadata".
     */
    public val `type`: p0_2 = p0_2.a_2("Metadata").a()
  }
}
