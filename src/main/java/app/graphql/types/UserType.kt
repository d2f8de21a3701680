/*
 * Provides the ObjectType descriptor for the GraphQL type User, built by name only.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class UserType {
  public companion object {
    public val `type`: ObjectType = ObjectType.Builder("User").build()
  }
}
