/*
 * Runs ProjectBundleUseCaseImpl against a local ApiServer through a real Apollo client, with a
 * ContentfulApi that only answers loadStories. The server's address goes into the app.graphQlUrl
 * system property before the client is built. The nested load helper calls loadProjectBundle with
 * every include flag on, network-first fetching and the en-US locale, and it takes only the first
 * emitted bundle.
 */
package app.project.bundle

import app.auth4.AuthStateManagerImpl
import app.datacache.ContentfulApi
import app.graphql4.AssetFlowCollector
import app.graphql4.FetchPolicy
import app.localcache.WatchPositionRepositoryImpl
import app.model.ProjectBundle
import app.network2.ApolloCache
import app.prefs.ContextPreferences
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import config.AppSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.ApiServer
import testing.answering

/** The theater's project page loads from the main API, with the CMS's view-counter blurb laid over it. */
@RunWith(RobolectricTestRunner::class)
class ProjectBundleUseCaseImplTest {

    @Test
    fun theProjectComesFromTheApiAndTheBlurbFromTheCms() = runBlocking {
        // The server starts and its address is published before AppSettings builds the config and
        // the client.
        System.setProperty("app.graphQlUrl", ApiServer().start())
        val storage = ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() }
        val api = ApolloCache(AppSettings.appConfig("test"), OkHttpClient(), WatchPositionRepositoryImpl(storage),
            AuthStateManagerImpl(storage), MemoryCacheFactory(1024 * 1024))
        // Only loadStories answers; every other CMS call returns null.
        val cms = answering<ContentfulApi> {
            if (it == "loadStories") flowOf(AssetFlowCollector.from(ProjectBundle(viewCounterBlurb = "people are watching"))) else null
        }
        val useCase = ProjectBundleUseCaseImpl(api, cms)

        // This runBlocking nests inside the test's own and blocks the same thread; first() stops
        // collecting after one bundle.
        fun load(slug: String, withCms: Boolean) = runBlocking {
            useCase.loadProjectBundle(slug, isPreview = false, includeDrafts = false, includeStories = true, includeTheaters = true,
                includeBlurbs = true, fetchFromContentful = withCms, repeatMode = FetchPolicy.NetworkFirst, locale = "en-US").first()
        }

        val bundle = load("harbor-lights", withCms = true)
        assertEquals("Harbor Lights", bundle.project?.metadata?.name)
        // The season order follows the server's data, with the bonus season last.
        assertEquals(listOf("Season 1", "Season 2", "bonus"), bundle.project?.seasons?.map { it.name })
        assertEquals("people are watching", bundle.viewCounterBlurb)

        // Without the CMS the API's bundle passes through; no project of that name gives no project
        assertEquals(null to null, load("harbor-lights", withCms = false).viewCounterBlurb to load("no-such-show", withCms = false).project)
    }
}
