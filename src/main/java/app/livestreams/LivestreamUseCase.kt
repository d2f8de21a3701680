package app.livestreams

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import model.Livestream

/** The livestreams of the main API, sorted into the livestream screen's tabs. */
interface LivestreamUseCase {
    /** The livestream with the id [limit], or null on an error. */
    suspend fun fetchLivestreams(limit: Int): Flow<Livestream?>

    suspend fun fetchRecentLivestreams(): Flow<List<Livestream>>

    /** The livestreams of [channel] (all of them for null); empty on an error. */
    suspend fun fetchLivestreamsByChannel(channel: String?): Flow<List<Livestream>>

    fun buildTabState(allLivestreams: Collection<Livestream>): LivestreamsTabState

    /** The seconds left until [startAt], every second, 0 once it has passed. */
    fun observeCountdown(startAt: LocalDateTime): Flow<Long>

    suspend fun fetchLivestream(id: Int): Flow<Livestream?> = fetchLivestreams(id)

    suspend fun livestreamFlow(channelId: Int): Flow<Livestream?> = fetchLivestreams(channelId)

    suspend fun getLivestreams(filter: String? = null): Flow<List<Livestream>> = fetchLivestreamsByChannel(filter)

    suspend fun observeLivestreams(): Flow<List<Livestream>> = getLivestreams()

    /** The livestreams of the project [slug]. */
    suspend fun livestreamsFor(slug: String): Flow<List<Livestream>> = getLivestreams(slug)

    fun toTabState(livestreams: Collection<Livestream>): LivestreamsTabState = buildTabState(livestreams)

    fun countdownTicks(releaseDate: LocalDateTime): Flow<Long> = observeCountdown(releaseDate)
}
