package app.graphql.types

import ng.z_2

public abstract class BooleanScalar {
  public companion object {
    public val booleanScalar: z_2 = z_2("Boolean", "kotlin.Boolean")
  }
}
