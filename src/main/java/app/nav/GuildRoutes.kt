package app.nav

/**
 * The guild screens' names for the graph's destinations: an update opens the update player, a video
 * rail's item the player of its URL, a category or torch the torch (voting) screen. The guild landing
 * screen has no destination of its own in the graph.
 */
object Routes {
    val GuildLanding: Destination? = null
    val GuildUpdate: Destination = Destination.Updates
    val ActionSelect: Destination = Destination.VideoFromUrl
    val ActionOpen: Destination = Destination.Torch
}
