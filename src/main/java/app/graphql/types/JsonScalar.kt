package app.graphql.types

import ng.z_2

public abstract class JsonScalar {
  public companion object {
    /**
     * Mapped to kotlin.Any, so reads need a cast to a concrete type.
     */
    public val `type`: z_2 = z_2("Json", "kotlin.Any")
  }
}
