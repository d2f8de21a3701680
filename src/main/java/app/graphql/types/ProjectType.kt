/*
 * Holds one shared Apollo ObjectType for the GraphQL Project type, declared with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class ProjectType {
  public companion object {
    public val projectType: ObjectType = ObjectType.Builder("Project")
        .build()
  }
}
