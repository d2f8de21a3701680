/*
 * Carries a torch vote as a GraphQL input object: torchId is required, and every other field is an
 * Apollo Optional that defaults to Absent.
 */
package app.graphql.types

import com.apollographql.apollo.api.Optional

/**
 * An Absent field is left out of the request, but Optional.Present(null) sends an explicit null,
 * so the two are not interchangeable.
 */
data class TorchVoteInput(
  val torchId: String,
  val alignment: Optional<String?> = Optional.Absent,
  val alignReason: Optional<String?> = Optional.Absent,
  val interest: Optional<String?> = Optional.Absent,
  val willInvest: Optional<Boolean?> = Optional.Absent,
  val investAmount: Optional<Int?> = Optional.Absent,
  val comment: Optional<String?> = Optional.Absent,
  val isCommentPublic: Optional<Boolean?> = Optional.Absent,
  val unfinishedReason: Optional<String?> = Optional.Absent,
  val ageGroups: Optional<String?> = Optional.Absent,
  val skipped: Optional<Boolean?> = Optional.Absent,
  val watchComplete: Optional<Boolean?> = Optional.Absent,
  val watchLater: Optional<Boolean?> = Optional.Absent,
  val experiment: Optional<String?> = Optional.Absent,
)
