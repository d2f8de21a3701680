/*
 * Runs the remote config client against a local content server and checks where its values come
 * from and how they persist. Every client here is built over one preferences store and one content
 * domain. What one fetch writes is therefore seen by the next client and by direct reads of the
 * store.
 */
package app.config

import app.prefs.ContextPreferences
import config.Environment
import kotlinx.coroutines.runBlocking
import network.HttpCallHandlerImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.ContentServer

@RunWith(RobolectricTestRunner::class)
class RemoteConfigImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = ContextPreferences(context).apply { init() }
    /**
     * The stub server's start gives its base address, and the trailing slash is trimmed so that
     * appending a path such as /image/upload/ yields one slash.
     */
    private val contentDomain = ContentServer().start().trimEnd('/')

    /**
     * Builds a fresh client for the given environment with a real OkHttp call handler, so each
     * fetch goes over the network to the stub server.
     */
    private fun remoteConfig(environment: Environment) =
        RemoteConfigImpl(context, environment, HttpCallHandlerImpl(OkHttpClient()), store, contentDomain)

    @Test
    fun fetchReadsTheEnvironmentsConfigAndFallsBackToTheBundledOne() = runBlocking {
        // The content domain has no config for this environment: the bundled one is read and stored.
        val unknown = remoteConfig(Environment.Unknown).apply { fetchRemoteConfig() }
        assertEquals("A new version is available.", unknown.getString(ConfigKey.SUGGESTED_VERSION_MSG))
        // The bundled config has no value for this key, so the lookup gives null.
        assertEquals(null, unknown.getString(ConfigKey.CLOUDINARY_BASE_URL))
        // The fetched value is also written into the shared store under the key's string name,
        // where a direct read finds it.
        assertEquals("1.0.0", store.getStoredString(ConfigKey.MIN_VERSION.key, null))

        val prod = remoteConfig(Environment.Prod).apply { fetchRemoteConfig() }
        // The prod config's value is built on the stub's own domain, which shows it came from the
        // server and not from the bundled file.
        assertEquals(contentDomain + "/image/upload/", prod.getString(ConfigKey.CLOUDINARY_BASE_URL))
    }

    @Test
    fun aFailedFetchKeepsTheValuesAnEarlierFetchStored() = runBlocking {
        // A value put in the store before the fetch stands for what an earlier successful fetch
        // left behind.
        store.putString(ConfigKey.MIN_VERSION.key, "2.0.0")
        // The content domain has no config for this environment: the bundled one must not replace the stored value.
        val offline = remoteConfig(Environment.Unknown).apply { fetchRemoteConfig() }
        assertEquals("2.0.0", offline.getString(ConfigKey.MIN_VERSION))
    }
}
