/*
 * Exposes the Apollo ObjectType for the GraphQL type ProjectMetric, created once in the companion.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class ProjectMetricType {
  public companion object {
    public val projectMetricType: ObjectType = ObjectType.Builder("ProjectMetric")
        .build()
  }
}
