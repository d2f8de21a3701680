/*
 * Builds the Apollo ObjectType for the GraphQL type CreatePifAttribution once, when the companion
 * initializes.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class CreatePifAttributionType {
  public companion object {
    public val createPifAttributionType: ObjectType = ObjectType.Builder("CreatePifAttribution")
        .build()
  }
}
