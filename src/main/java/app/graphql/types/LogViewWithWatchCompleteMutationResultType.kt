/*
 * Holds the ObjectType descriptor for the GraphQL type LogViewWithWatchCompleteMutationResult,
 * built once from its name alone.
 */
package app.graphql.types

import com.apollographql.apollo.api.ObjectType

public abstract class LogViewWithWatchCompleteMutationResultType {
  public companion object {
    public val `type`: ObjectType =
        ObjectType.Builder("LogViewWithWatchCompleteMutationResult").build()
  }
}
