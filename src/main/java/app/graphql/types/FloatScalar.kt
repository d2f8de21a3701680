package app.graphql.types

import ng.z_2

public abstract class FloatScalar {
  public companion object {
    public val floatScalar: z_2 = z_2("Float", "kotlin.Float")
  }
}
