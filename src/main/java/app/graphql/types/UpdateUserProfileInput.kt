/*
 * Carries a partial user profile update as a GraphQL input object, where every field is an Apollo
 * Optional that defaults to Absent.
 */
package app.graphql.types

import app.graphql4.Timestamp
import com.apollographql.apollo.api.Optional

/**
 * With no arguments, this sends no fields at all; thankyouLastView uses the Timestamp type from
 * app.graphql4.
 */
data class UpdateUserProfileInput(
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val did: Optional<String?> = Optional.Absent,
  val rid: Optional<String?> = Optional.Absent,
  val country: Optional<String?> = Optional.Absent,
  val state: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val image: Optional<String?> = Optional.Absent,
  val imageUrl: Optional<String?> = Optional.Absent,
  val agreeMessaging: Optional<Boolean?> = Optional.Absent,
  val thankyouLastView: Optional<Timestamp?> = Optional.Absent,
)
