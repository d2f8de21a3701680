/*
 * Wires LivestreamsViewModel to a LivestreamRepositoryImpl backed by an ApolloCache client that
 * talks to a locally started ApiServer, then filters by project slug and checks what is listed.
 * The init block builds the whole chain for each test instance. The second test stops the
 * filtering job, then feeds a renamed livestream through the countdown manager, the same object
 * the view model holds, to see that the list swaps it in rather than adding it.
 */
package livestreams

import androidx.lifecycle.SavedStateHandle
import app.auth4.AuthStateManagerImpl
import app.livestream.countdown.LivestreamCountdownManager
import app.livestreams.LivestreamRepositoryImpl
import app.localcache.WatchPositionRepositoryImpl
import app.network2.ApolloCache
import app.prefs.ContextPreferences
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import config.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.ApiServer
import testing.inert

/** The livestreams-by-project screen's view model lists the main API's livestreams of that project. */
@RunWith(RobolectricTestRunner::class)
class LivestreamsViewModelTest {
    private val clock = object : Clock {
        override fun now() = Instant.parse("2026-12-16T12:00:00Z")
    }

    private val countdowns: LivestreamCountdownManager
    private val viewModel: LivestreamsViewModel

    init {
        // The stub server's address goes into the app.graphQlUrl system property before the config
        // and API client below are built.
        System.setProperty("app.graphQlUrl", ApiServer().start())
        val storage = ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() }
        // The normalized cache lives in memory with a 1 MiB (1024 × 1024 bytes) limit, so nothing
        // persists between test instances.
        val api = ApolloCache(AppSettings.appConfig("test"), OkHttpClient(), WatchPositionRepositoryImpl(storage),
            AuthStateManagerImpl(storage), MemoryCacheFactory(1024 * 1024))
        val livestreams = LivestreamRepositoryImpl(api, clock)
        countdowns = LivestreamCountdownManager(livestreams).apply { setListener(CoroutineScope(Dispatchers.IO)) }
        viewModel = LivestreamsViewModel(SavedStateHandle(), inert(), countdowns, livestreams, inert())
    }

    @Test
    fun theProjectsLivestreamsAreListed() = runBlocking {
        viewModel.filterLivestreams("harbor-lights")
        // Waits up to 10 s for the first non-empty emission; earlier emissions may be empty.
        val listed = withTimeout(10_000) { viewModel.livestreams.first { it.isNotEmpty() } }
        assertEquals(listOf("Harbor Lights season 2 premiere"), listed.map { it.title })
    }

    /** A livestream's status update (as the countdowns' fetch gives it) replaces it in the list: none is listed twice. */
    @Test
    fun aStatusUpdateReplacesTheListedLivestream() = runBlocking {
        // The returned job is kept so the test can stop this filter's collection later.
        val filtering = viewModel.filterLivestreams("the-orchard")
        // The project has at least three livestreams; waiting for all of them ensures the id-3
        // entry is present.
        val listed = withTimeout(10_000) { viewModel.livestreams.first { it.size >= 3 } }
        // Only the view model's own observation of the statuses goes on.
        filtering.cancelAndJoin()
        // copy with a new name makes an object unequal to the listed one, so the check below can
        // tell the updated list from the old one.
        val premiere = listed.first { it.id == 3 }.copy(name = "The Orchard world premiere, moved")
        countdowns.addItems(premiere)
        val updated = withTimeout(10_000) { viewModel.livestreams.first { premiere in it } }
        // Exactly three ids, in this order: the renamed id 3 was replaced in place and not added
        // as a fourth entry.
        assertEquals(listOf(3, 2, 4), updated.map { it.id })
    }
}
