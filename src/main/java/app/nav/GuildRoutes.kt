package app.nav

/**
 * The guild screens' names for the graph's destinations: an update opens the update player, a video
 * rail's item the player of its URL, a category or torch the torch (voting) screen; the guild landing
 * screen, which the nav's GUILD item opens, is the source of each.
 */
object Routes {
    val GuildLanding: Destination = Destination.GuildLanding
    val GuildUpdate: Destination = Destination.Updates
    val ActionSelect: Destination = Destination.VideoFromUrl
    val ActionOpen: Destination = Destination.Torch
}
