package app.graphql.types

import ng.s0_2

/**
 * elveRioId is required; the other five fields default to s0_2.a_2.b.
 */
data class UpdateElveRioInput(
  val elveRioId: String,
  val name: s0_2 = s0_2.a_2.b,
  val avatarId: s0_2 = s0_2.a_2.b,
  val contentRatingPreferenceId: s0_2 = s0_2.a_2.b,
  val exclusiveProjects: s0_2 = s0_2.a_2.b,
  val restrictedProjects: s0_2 = s0_2.a_2.b,
)
