package app.graphql.types

import ng.p0_2

public abstract class UserType {
  public companion object {
    /**
     * Keep "User" equal to the class name minus its Type suffix.
     */
    public val `type`: p0_2 = p0_2.a_2("User").a()
  }
}
