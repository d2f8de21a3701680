package player

/** What the livestream player shows of a livestream: its names and texts, its poster and the media it plays. */
data class PlayerData(
    val name: String?,
    val guid: String,
    val title: String?,
    val description: String?,
    val posterUrl: String?,
    val projectSlug: String,
    val subtitle: String,
    val mediaId: String?,
)
