package app.graphql.types

import ng.z_2

public abstract class IsoDateTimeScalar {
  public companion object {
    /**
     * The Kotlin type is a string, so renaming that class won't update it.
     */
    public val `type`: z_2 = z_2("ISO_DateTime",
        "com.ixdetix.networking.capability.api.util.IsoDateTime")
  }
}
