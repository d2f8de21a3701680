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

    @Test
    fun theProjectsLivestreamsAreListed() = runBlocking {
        System.setProperty("app.graphQlUrl", ApiServer().start())
        val storage = ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() }
        val api = ApolloCache(AppSettings.appConfig("test"), OkHttpClient(), WatchPositionRepositoryImpl(storage),
            AuthStateManagerImpl(storage), MemoryCacheFactory(1024 * 1024))
        val livestreams = LivestreamRepositoryImpl(api, clock)
        val countdowns = LivestreamCountdownManager(livestreams).apply { setListener(CoroutineScope(Dispatchers.IO)) }
        val viewModel = LivestreamsViewModel(SavedStateHandle(), inert(), countdowns, livestreams, inert())

        viewModel.filterLivestreams("harbor-lights")
        val listed = withTimeout(10_000) { viewModel.livestreams.first { it.isNotEmpty() } }
        assertEquals(listOf("Harbor Lights season 2 premiere"), listed.map { it.title })
    }
}
