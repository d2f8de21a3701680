/*
 * Holds the Apollo ObjectType for the GraphQL WatchPosition type, built once with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class WatchPositionType {
  public companion object {
    public val watchPositionType: ObjectType = ObjectType.Builder("WatchPosition")
        .build()
  }
}
