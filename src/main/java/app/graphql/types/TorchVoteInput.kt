package app.graphql.types

import ng.s0_2

/**
 * Only torchId is required; every other field defaults to s0_2.a_2.b, so callers pass just what
 * they set.
 */
data class TorchVoteInput(
  val torchId: String,
  val alignment: s0_2 = s0_2.a_2.b,
  val alignReason: s0_2 = s0_2.a_2.b,
  val interest: s0_2 = s0_2.a_2.b,
  val willInvest: s0_2 = s0_2.a_2.b,
  val investAmount: s0_2 = s0_2.a_2.b,
  val comment: s0_2 = s0_2.a_2.b,
  val isCommentPublic: s0_2 = s0_2.a_2.b,
  val unfinishedReason: s0_2 = s0_2.a_2.b,
  val ageGroups: s0_2 = s0_2.a_2.b,
  val skipped: s0_2 = s0_2.a_2.b,
  val watchComplete: s0_2 = s0_2.a_2.b,
  val watchLater: s0_2 = s0_2.a_2.b,
  val experiment: s0_2 = s0_2.a_2.b,
)
