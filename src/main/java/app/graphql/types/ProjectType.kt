package app.graphql.types

import ng.p0_2

public abstract class ProjectType {
  public companion object {
    public val projectType: p0_2 = p0_2.a_2("Project")
        .a()
  }
}
