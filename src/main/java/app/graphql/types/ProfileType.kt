/*
 * Provides the Apollo ObjectType for the GraphQL Profile type, built without any interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class ProfileType {
  public companion object {
    public val profileType: ObjectType = ObjectType.Builder("Profile")
        .build()
  }
}
