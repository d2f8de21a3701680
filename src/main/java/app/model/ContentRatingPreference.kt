package app.model

/**
 * Only id is required; the other fields default to empty strings or -1.
 */
data class ContentRatingPreference(
  val id: String,
  val displayName: String = "",
  val sortOrder: Int = -1,
  val byline: String = ""
)

/** The rating's name as the profile screens show it. */
val ContentRatingPreference.label: String get() = displayName
