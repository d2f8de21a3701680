/*
 * Builds the CMS-backed repository against a local CMS stub and checks the pay-it-forward disabled
 * slugs it emits. The content providers are fixed one-value flows, so every input the repository
 * draws from them is known. The stub's address is handed over through the app.contentfulBaseUrl
 * system property, which is set before the settings and the repository are built.
 */
package app.datacache

import app.auth4.AuthStateManagerImpl
import app.contentful2.AllowedContentTypes
import app.contentful2.AllowedProjectSlugs
import app.contentful2.ContentLocale
import app.contentful2.ContentRegion
import app.contentful2.ContentfulDataProviders
import app.contentful2.GuildRoles
import app.graphql4.AssetFlowCollector
import app.prefs.ContextPreferences
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import config.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.CmsServer

/** The CMS API's client answers its callers from the CMS's data. */
@RunWith(RobolectricTestRunner::class)
class ContentfulApiTest {
    /**
     * Each provider implements its interface by delegating to flowOf, so collecting it emits that
     * single value once and then completes.
     */
    private class Locale : ContentLocale, Flow<String> by flowOf("en-US")
    private class Region : ContentRegion, Flow<String> by flowOf("US")
    private class Types : AllowedContentTypes, Flow<List<String>> by flowOf(listOf("series"))
    /**
     * Two project slugs are allowed, and the stub's data decides which of them come back as
     * disabled.
     */
    private class Slugs : AllowedProjectSlugs, Flow<List<String>> by flowOf(listOf("harbor-lights", "the-orchard"))
    /**
     * Guild roles built with no arguments, so every role takes its default.
     */
    private class Roles : GuildRoles, Flow<app.model.GuildRoles> by flowOf(app.model.GuildRoles())

    @Test
    fun payItForwardDisabledSlugsComeFromTheCms() = runBlocking {
        System.setProperty("app.contentfulBaseUrl", CmsServer().start())
        val storage = ContextPreferences(RuntimeEnvironment.getApplication()).apply { init() }
        /**
         * The repository is used through its ContentfulApi type. It gets a normalized in-memory
         * cache of 1024 * 1024 bytes, that is 1 MiB, and auth state kept in the same preferences
         * store.
         */
        val api: ContentfulApi = CacheRepository(AppSettings.appConfig("test"), OkHttpClient(),
            ContentfulDataProviders(Locale(), Region(), Types(), Slugs(), Roles()), AuthStateManagerImpl(storage),
            MemoryCacheFactory(1024 * 1024))
        /**
         * first() takes only the first emission, which must already be a Success holding the
         * single slug the-orchard.
         */
        assertEquals(AssetFlowCollector.Success(listOf("the-orchard")), api.fetchSlugs().first())
    }
}
