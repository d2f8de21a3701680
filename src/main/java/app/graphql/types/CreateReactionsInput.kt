/*
 * Holds reaction input values; reactionTypeId defaults to Optional.Absent, so it is left out
 * unless given.
 */
package app.graphql.types

import com.apollographql.apollo.api.Optional

public data class CreateReactionsInput(
  public val reactedAt: Int,
  public val momentId: String,
  public val videoGuid: String,
  public val reactionTypeId: Optional<String> = Optional.Absent,
) {
}
