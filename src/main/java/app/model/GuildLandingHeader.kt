/*
 * Holds the optional title, body text and logo URL of a guild landing header.
 */
package app.model

data class GuildLandingHeader(
  val title: String?,
  val bodyText: String?,
  val logoUrl: String?
)
