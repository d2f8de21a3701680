package app.graphql.types

import ng.p0_2

public abstract class SourceType {
  public companion object {
    public val sourceType: p0_2 = p0_2.a_2("Source")
        .a()
  }
}
