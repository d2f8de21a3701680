package app.graphql.types

import ng.p0_2

public abstract class ProfileType {
  public companion object {
    public val profileType: p0_2 = p0_2.a_2("Profile")
        .a()
  }
}
