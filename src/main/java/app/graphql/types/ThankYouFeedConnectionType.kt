/*
 * Provides the Apollo ObjectType for the GraphQL ThankYouFeedConnection type, built once with no
 * interfaces declared.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class ThankYouFeedConnectionType {
  public companion object {
    public val thankYouFeedConnectionType: ObjectType =
        ObjectType.Builder("ThankYouFeedConnection")
        .build()
  }
}
