/*
 * Groups one guild landing screen's optional header and lists, each defaulting to null or empty.
 */
package app.model

data class GuildLandingScreenData(
  val header: GuildLandingHeader? = null,
  val rails: List<Any> = emptyList(),
  val selections: List<GuildTorchesSelection> = emptyList(),
  val guildUpdates: List<Watchable> = emptyList(),
  val guildUserWatchLaterTorches: List<Watchable> = emptyList()
)
