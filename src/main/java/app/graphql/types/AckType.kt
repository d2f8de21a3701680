/*
 * Holds the Apollo ObjectType for the GraphQL type named Ack, with no interfaces.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class AckType {
  public companion object {
    public val ackType: ObjectType = ObjectType.Builder("Ack")
        .build()
  }
}
