package app.graphql.types

import ng.p0_2

public abstract class ProjectMetricType {
  public companion object {
    public val projectMetricType: p0_2 = p0_2.a_2("ProjectMetric")
        .a()
  }
}
