package app.graphql.types

import ng.z_2

public abstract class IdScalar {
  public companion object {
    public val idScalar: z_2 = z_2("ID", "kotlin.String")
  }
}
