/*
 * Provides the Apollo ObjectType for the GraphQL Season type, with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class SeasonType {
  public companion object {
    public val seasonType: ObjectType = ObjectType.Builder("Season")
        .build()
  }
}
