package app.model

import kotlinx.datetime.LocalDateTime as ReleaseDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Serializable
@SerialName("com.ixdetix.common.model.data.Livestream")
data class Livestream(
    val id: Int? = null,
    val guid: String? = null,
    val name: String? = null,
    val description: String? = null,
    val projectSlug: String? = null,
    val startAt: ReleaseDate? = null,
    val live: Boolean? = null,
    val inactiveDate: ReleaseDate? = null,
    val url: String? = null,
    val partyCode: String? = null,
    val bannerUrl: String? = null,
    val largeBannerUrl: String? = null,
    val endedAt: ReleaseDate? = null,
    val isLiveRetryIntervalSeconds: Int? = null,
    /** Flagged by the editors to lead the featured tab; the main API's livestreams carry no flag. */
    val isFeatured: Boolean? = null,
    /** Its place in the list that the details route loads; a livestream opened by its id is the first and only one there. */
    val position: Int = 0,
) {
    companion object;

    // The livestream under the names that its tiles, tabs and countdown read.
    val title: String? get() = name
    val startTime: ReleaseDate? get() = startAt
    val releaseDate: ReleaseDate? get() = startAt
    val endDate: ReleaseDate? get() = endedAt
    val thumbnailUrl: String? get() = bannerUrl
    val largeThumbnailUrl: String? get() = largeBannerUrl
    val isLive: Boolean? get() = live
    /** The project it belongs to: the livestream grids filter by it. */
    val category: String? get() = projectSlug

    /** How often a livestream about to start is fetched again, in milliseconds. */
    val refreshInterval: Long get() = getLiveRetryInterval().inWholeMilliseconds

    fun getStatus(): EventType.Livestream {
        // A null live value counts as not live and yields ReplayEvent.
        return if (live == true) {
            EventType.Livestream.LiveEvent
        } else {
            EventType.Livestream.ReplayEvent
        }
    }

    // Defaults to 60 seconds and is kept within 30..300 seconds.
    fun getLiveRetryInterval(): Duration {
        val interval = isLiveRetryIntervalSeconds ?: return 60.seconds
        // For example, 10 gives 30 seconds, 500 gives 300 seconds, and 45 stays 45 seconds.
        if (interval < 30) return 30.seconds
        if (interval > 300) return 300.seconds

        return interval.seconds
    }
}
