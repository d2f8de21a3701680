package app.graphql.types

import ng.p0_2

public abstract class QueryType {
  public companion object {
    public val queryType: p0_2 = p0_2.a_2("Query")
        .a()
  }
}
