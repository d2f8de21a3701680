package app.livestreams

import app.auth4.AuthStateManagerImpl
import app.localcache.WatchPositionRepositoryImpl
import app.network2.ApolloCache
import app.prefs.ContextPreferences
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import config.AppConfig
import config.AppSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.ApiServer

/** The livestream tabs list the main API's livestreams, sorted by the time they start. */
@RunWith(RobolectricTestRunner::class)
class LivestreamRepositoryImplTest {
    private val clock = object : Clock {
        override fun now() = Instant.parse("2026-12-16T12:00:00Z")
    }

    private fun repository(): LivestreamUseCase {
        System.setProperty("app.graphQlUrl", ApiServer().start())
        val storage = ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() }
        val api = ApolloCache(AppSettings.appConfig("test"), OkHttpClient(), WatchPositionRepositoryImpl(storage),
            AuthStateManagerImpl(storage), MemoryCacheFactory(1024 * 1024))
        return LivestreamRepositoryImpl(api, clock)
    }

    /** The livestreams of no project, as the tab asks for them: every project's. */
    @Test
    fun noProjectListsEveryLivestream() = runBlocking {
        assertEquals(4, repository().getLivestreams().first().size)
    }

    /** Its banners are at the image host, as the project tiles' images: the tiles' 16:9 one and the large cards' one. */
    @Test
    fun theBannersAreAtTheImageHost() = runBlocking {
        val host = GlobalContext.get().get<AppConfig>().ENV_CLOUDINARY_URL.trimEnd('/')
        val livestream = repository().getLivestreams("harbor-lights").first().single()
        assertEquals("$host/f_auto,q_auto,c_fill,w_560,h_315/harbor-lights/livestream", livestream.bannerUrl)
        assertEquals("$host/f_auto,q_auto,c_fill,w_1920,h_1080/harbor-lights/livestream", livestream.largeBannerUrl)
    }

    @Test
    fun theProjectsLivestreamIsListedAndAPastOneLeadsTheFeaturedTab() = runBlocking {
        val livestreams = repository().getLivestreams("harbor-lights").first()
        assertEquals(listOf("Harbor Lights season 2 premiere"), livestreams.map { it.title })

        // It started before today: one of the three latest past streams, so featured, not recent or upcoming
        val tabs = repository().toTabState(livestreams)
        assertEquals(listOf(livestreams, emptyList(), emptyList()),
            listOf(tabs.featuredLivestreams, tabs.recentLivestreams, tabs.upcomingLivestreams))
    }
}
