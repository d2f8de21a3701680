/*
 * Describes the GraphQL ThankYouFeed object type and records that it implements the Node interface
 * from NodeType.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class ThankYouFeedType {
  public companion object {
    public val thankYouFeedType: ObjectType = ObjectType.Builder("ThankYouFeed")
        .interfaces(listOf(NodeType.nodeType))
        .build()
  }
}
