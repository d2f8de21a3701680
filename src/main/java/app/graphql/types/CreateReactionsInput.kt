package app.graphql.types

import ng.s0_2

/**
 * Only reactionTypeId has a default and may be left out; the other three fields must always be
 * given.
 */
public data class CreateReactionsInput(
  public val reactedAt: Int,
  public val momentId: String,
  public val videoGuid: String,
  public val reactionTypeId: s0_2<String> = s0_2.a_2,
) {
}
