package app.graphql.types

import ng.z_2

public abstract class LongScalar {
  public companion object {
    /**
     * Mapped to kotlin.Long, so values are held as 64-bit signed integers.
     */
    public val `type`: z_2 = z_2("Long", "kotlin.Long")
  }
}
