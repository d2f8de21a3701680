/*
 * Turns federation API results into livestream flows and splits a collection of livestreams into
 * the three lists of a tab state. Each fetch maps every emitted result through a helper, passing
 * null or an empty list as the error fallback. buildTabState splits by flag, then compares start
 * times with the injected clock, then sorts and merges the lists. observeCountdown ticks until its
 * collector cancels.
 */
package app.livestreams

import app.graphql4.ExperimentHelper
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import model.Livestream
import app.network2.FederationApi
import util.fromComponentsOrDefault
import util.isAfter
import util.now
import util.nowOrDefault
import util.startOfDayOrDefault
import util.toEpochSeconds

class LivestreamRepositoryImpl(
    private val federationApi: FederationApi,
    private val clock: kotlinx.datetime.Clock,
) : LivestreamUseCase {

    override suspend fun fetchLivestreams(limit: Int): Flow<Livestream?> {
        return federationApi.fetchLivestreams(limit).mapLatest {
            // mapLatest cancels the mapping of an older result as soon as a newer one is emitted.
            ExperimentHelper.dataOrDefault(it, error = null)
        }
    }

    override suspend fun fetchRecentLivestreams(): Flow<List<Livestream>> {
        return federationApi.fetchRecentLivestreams().mapLatest {
            ExperimentHelper.dataOrDefault(it, error = emptyList())
        }
    }

    override suspend fun fetchLivestreamsByChannel(channel: String?): Flow<List<Livestream>> {
        return federationApi.fetchLivestreamsByChannel(channel).mapLatest {
            ExperimentHelper.dataOrDefault(it, error = emptyList())
        }
    }

    // Featured: flagged streams, streams starting later today and the three latest past streams.
    // Recent: the remaining past streams. Upcoming: streams starting after today.
    override fun buildTabState(allLivestreams: Collection<Livestream>): LivestreamsTabState {
        val now = now(clock)
        val endOfToday = startOfDayOrDefault(
            fromComponentsOrDefault(now, hour = 23, minute = 59, second = 59, nanosecond = 0),
        )

        val (featuredSource, tabSource) =
            allLivestreams.partition { it.isFeatured == true }

        val (upcomingSource, pastSource) =
            tabSource.partition {
                // A stream with no start time counts as past, not upcoming.
                it.startTime?.let { startDate -> isAfter(startDate, now) } ?: false
            }
        val (upcomingLaterSource, upcomingTodaySource) =
            upcomingSource.partition { livestream ->
                livestream.startTime?.let { startDate -> isAfter(startDate, endOfToday) } ?: false
            }

        val startTimeSeconds = { livestream: Livestream -> livestream.startTime?.toEpochSeconds() }

        // Newest first; compareByDescending puts null start times last, so such streams land in
        // recent once there are more than three past streams.
        val pastSorted = pastSource.sortedWith(compareByDescending(startTimeSeconds))
        val upcomingTodaySorted = upcomingTodaySource.sortedWith(compareBy(startTimeSeconds))
        val upcomingLaterSorted = upcomingLaterSource.sortedWith(compareBy(startTimeSeconds))

        // With five past streams the newest three are featured and two go to recent; with two,
        // take returns both and drop returns an empty list.
        return LivestreamsTabState(
            featuredLivestreams = featuredSource + upcomingTodaySorted + pastSorted.take(3),
            recentLivestreams = pastSorted.drop(3),
            upcomingLivestreams = upcomingLaterSorted,
        )
    }

    // Emits the time left until startAt once a second, or 0 once it has passed.
    override fun observeCountdown(startAt: kotlinx.datetime.LocalDateTime): Flow<Long> = flow {
        // The loop never exits on its own, so it runs until the collector cancels at the delay.
        while (true) {
            val target = startAt.toEpochSeconds()
            val current = nowOrDefault().toEpochSeconds()
            // Before the start the difference is negative: target 1000 and current 940 give -60,
            // emitted as 60.
            val difference = current - target
            val seconds = if (difference < 0) abs(difference) else 0L
            emit(seconds)
            delay(1000)
        }
    }
}
