package app.graphql.types

import ng.z_2

public abstract class DateTimeScalar {
  public companion object {
    /**
     * The class name is a plain string, so renaming that class is not caught at compile time.
     */
    public val dateTimeScalar: z_2 =
        z_2("DateTime", "com.ixdetix.networking.capability.api.util.IsoDateTime")
  }
}
