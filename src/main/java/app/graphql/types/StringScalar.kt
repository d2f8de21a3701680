package app.graphql.types

import ng.z_2

public abstract class StringScalar {
  public companion object {
    public val stringScalar: z_2 = z_2("String", "kotlin.String")
  }
}
