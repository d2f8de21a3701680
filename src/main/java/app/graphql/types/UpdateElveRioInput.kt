package app.graphql.types

import com.apollographql.apollo.api.Optional

/**
 * elveRioId is required; the other five fields default to s0_2.a_2.b.
 */
data class UpdateElveRioInput(
  val elveRioId: String,
  val name: Optional<String?> = Optional.Absent,
  val avatarId: Optional<String?> = Optional.Absent,
  val contentRatingPreferenceId: Optional<String?> = Optional.Absent,
  val exclusiveProjects: Optional<List<String>?> = Optional.Absent,
  val restrictedProjects: Optional<List<String>?> = Optional.Absent,
)
