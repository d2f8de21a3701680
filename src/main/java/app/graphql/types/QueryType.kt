/*
 * Holds the Apollo ObjectType for the GraphQL type named Query, built without interfaces or other
 * settings.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query

public abstract class QueryType {
  public companion object {
    public val queryType: ObjectType = ObjectType.Builder("Query")
        .build()
  }
}
