/*
 * Holds the Apollo ObjectType for the GraphQL type Source, built without interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class SourceType {
  public companion object {
    public val sourceType: ObjectType = ObjectType.Builder("Source")
        .build()
  }
}
