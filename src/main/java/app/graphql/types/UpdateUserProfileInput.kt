package app.graphql.types

import ng.s0_2

/**
 * Every field defaults to s0_2.a_2.b, so UpdateUserProfileInput() with no arguments compiles.
 */
data class UpdateUserProfileInput(
  val firstName: s0_2 = s0_2.a_2.b,
  val lastName: s0_2 = s0_2.a_2.b,
  val did: s0_2 = s0_2.a_2.b,
  val rid: s0_2 = s0_2.a_2.b,
  val country: s0_2 = s0_2.a_2.b,
  val state: s0_2 = s0_2.a_2.b,
  val city: s0_2 = s0_2.a_2.b,
  val image: s0_2 = s0_2.a_2.b,
  val imageUrl: s0_2 = s0_2.a_2.b,
  val agreeMessaging: s0_2 = s0_2.a_2.b,
  val thankyouLastView: s0_2 = s0_2.a_2.b,
)
