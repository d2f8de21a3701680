/*
 * Runs AssetConfigUseCaseImpl against a local content server, through Ktorfit over Ktor's OkHttp
 * engine, with a proxied CloudinaryClient that returns its first argument. Before sync, the use
 * case is expected to answer a key's fallback. After sync it answers the path the server gave, and
 * the on-disk store holds the server's updated stamp.
 */
package app.asset

import app.cloudinary.CloudinaryClient
import assetconfig.AssetConfigStore
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.ContentServer

@RunWith(RobolectricTestRunner::class)
class AssetConfigUseCaseImplTest {
    @Test
    fun syncAppliesTheContentServersAssetsAndKeepsThemOnDisk() = runBlocking {
        // The content domain is given without a trailing slash: the request paths begin with one.
        val api = Ktorfit.Builder().baseUrl(ContentServer().start().trimEnd('/'), false)
            .httpClient(HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } })
            .build().create<AssetApiKtorfit>(ProductionAssetApi())
        // The Cloudinary client hands back the path it is given, so the test sees which path was chosen.
        val cloudinary = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CloudinaryClient::class.java)) { _, _, args ->
            args[0]
        } as CloudinaryClient
        // The store sits on the Robolectric application context, so what sync writes can be read
        // back through load().
        val store = AssetConfigStore(RuntimeEnvironment.getApplication())
        val useCase = AssetConfigUseCaseImpl(store, AssetApiImpl(api), cloudinary)
        // The proxy ignores the width, so the URLs asserted below are bare paths.
        val width = SizeLimit.LimitedWidth(300)

        // Nothing has been synced yet, so the key's own fallback is expected.
        assertEquals(AssetKey.ACCOUNT_BACKGROUND.fallback, useCase.getAssetUrl(AssetKey.ACCOUNT_BACKGROUND, width))
        useCase.sync()
        assertEquals("assets/account_background", useCase.getAssetUrl(AssetKey.ACCOUNT_BACKGROUND, width))
        // load() reads back the stamp that sync stored, which shows the config was written and not
        // only held in memory.
        assertEquals("2026-12-01T00:00:00Z", store.load().updated)
    }
}
