package app.graphql.types

import ng.z_2

public abstract class IntScalar {
  public companion object {
    public val intScalar: z_2 = z_2("Int", "kotlin.Int")
  }
}
