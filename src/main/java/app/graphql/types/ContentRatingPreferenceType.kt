/*
 * Provides the Apollo ObjectType for the GraphQL ContentRatingPreference type, declared without
 * any interfaces or extra settings.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class ContentRatingPreferenceType {
  public companion object {
    public val contentRatingPreferenceType: ObjectType =
        ObjectType.Builder("ContentRatingPreference")
        .build()
  }
}
