/*
 * Holds recommendation data for display. The sealed base declares the shared text, image and
 * deep-link fields, and its only variant, Episode, adds duration, watch progress, episode and
 * season numbering, and release year.
 */
package recommendations

sealed class EpisodeItem {
    abstract val guid: String
    abstract val title: String
    abstract val description: String
    abstract val imageUrl: String
    abstract val deepLink: String

    data class Episode(
        override val guid: String,
        override val title: String,
        override val description: String,
        override val imageUrl: String,
        override val deepLink: String,
        val duration: Long,
        val lastWatchedTime: Long,
        val watchProgress: Float,
        val episodeNumber: Int,
        val seasonNumber: Int,
        val releaseYear: Int,
    ) : EpisodeItem()
}
