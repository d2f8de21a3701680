/*
 * Exposes one shared Apollo ObjectType for the GraphQL type BenefactorAttributionRollup, built
 * when the companion object first initializes.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class BenefactorAttributionRollupType {
  public companion object {
    public val benefactorAttributionRollupType: ObjectType =
        ObjectType.Builder("BenefactorAttributionRollup")
        .build()
  }
}
