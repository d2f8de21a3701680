package app.network2

import app.auth4.AuthStateManagerImpl
import app.graphql4.AssetFlowCollector
import app.localcache.WatchPositionRepositoryImpl
import app.model.Watchable
import app.prefs.ContextPreferences
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import config.AppSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.ApiServer
import testing.startServers

/** The main API's client answers its callers from the server's data, and a saved watch position is read back. */
@RunWith(RobolectricTestRunner::class)
class FederationApiTest {
    private fun api(): FederationApi {
        System.setProperty("app.graphQlUrl", ApiServer().start())
        val storage = ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() }
        return ApolloCache(AppSettings.appConfig("test"), OkHttpClient(), WatchPositionRepositoryImpl(storage),
            AuthStateManagerImpl(storage), MemoryCacheFactory(1024 * 1024))
    }

    private fun <T> AssetFlowCollector<T>.value() = (this as AssetFlowCollector.Success).value

    @Test
    fun queriesMapTheServersDataAndAWatchPositionIsSaved() = runBlocking {
        val api = api()
        assertEquals("viewer@example.com", api.getViewerHydrationSuspend().first().value()?.email)
        assertEquals(listOf("harbor-lights"), api.fetchAllowedProjectSlugs().first().value().take(1))
        val episode = api.fetchContent("ep-hl-101", false, false, "").first().value() as Watchable
        assertEquals(listOf("The Keeper", 1200), listOf(episode.name, episode.watchPosition.position))
        assertEquals(1620, episode.source?.duration)
        api.fetchAsset(300, "ep-hl-101").first().value()
        val saved = api.fetchContent("ep-hl-101", false, false, "").first().value() as Watchable
        assertEquals(300, saved.watchPosition.position)
    }

    /** An episode's tile picture, which the theater's episode tiles load, is a URL of its landscape poster at the image host. */
    @Test
    fun anEpisodesTilePictureIsAnImageHostUrl() = runBlocking {
        val thumbnail = (api().fetchContent("ep-hl-102", false, false, "").first().value() as Watchable).tvThumbnail.orEmpty()
        assertTrue(thumbnail, thumbnail.startsWith("http") && thumbnail.endsWith("/harbor-lights/ep-hl-102-landscape"))
    }

    companion object {
        /** The image host's URL is a setting that the app reads as it starts. */
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}
