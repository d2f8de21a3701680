/*
 * Builds the Apollo GraphQL client for the content service on top of BaseQueryRepository, handing
 * it the content base URL, a normalized cache factory, CacheAndNetwork as the default fetch
 * policy, and the preview flag as the cache switch. The client is built once, with the injected
 * OkHttp client, and buildClient returns that same instance. Construction also starts a coroutine
 * that collects auth states and empties the Apollo store on each one.
 */
package app.datacache

import app.auth4.AuthStateManager
import app.contentful2.ContentfulDataProviders
import auth.AuthState
import clientconfig.configureOkHttp
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory

class CacheRepository(
    applicationConfig: AppConfig,
    okHttpClient: OkHttpClient,
    override val config: ContentfulDataProviders,
    authStateManager: AuthStateManager,
    cacheFactory: NormalizedCacheFactory,
) : BaseQueryRepository(
    serverUrl = applicationConfig.contentfulBaseUrl,
    cacheFactory = cacheFactory,
    cacheEnabled = applicationConfig.isPreview,
    defaultFetchPolicy = FetchPolicy.CacheAndNetwork,
) {
    /**
     * Built from the base class's clientBuilder during construction, so every buildClient call
     * returns this one client instead of making a new one.
     */
    override val apolloClient: ApolloClient = clientBuilder.configureOkHttp(okHttpClient).build()

    override fun buildClient(): ApolloClient = apolloClient

    init {
        // Every auth state change clears the cached data
        CoroutineScope(Dispatchers.IO).launch {
            // The scope is not stored anywhere, so nothing here cancels this collection; it runs
            // for as long as the flow keeps emitting.
            authStateManager.authState.collect(AuthStateCollector(this@CacheRepository))
        }
    }

    private class AuthStateCollector(private val cacheRepository: CacheRepository) : FlowCollector<AuthState> {
        override suspend fun emit(value: AuthState) {
            // The state value is ignored: every emission, including a repeat of the same state,
            // clears all normalized records.
            cacheRepository.apolloClient.apolloStore.clearAll()
        }
    }
}
