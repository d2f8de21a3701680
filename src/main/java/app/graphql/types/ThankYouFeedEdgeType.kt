/*
 * Exposes the Apollo ObjectType for the GraphQL type ThankYouFeedEdge, declared without any
 * interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class ThankYouFeedEdgeType {
  public companion object {
    public val thankYouFeedEdgeType: ObjectType = ObjectType.Builder("ThankYouFeedEdge")
        .build()
  }
}
