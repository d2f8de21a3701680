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
import mg.b_2
import okhttp3.OkHttpClient
import tg.g_2
import tg.k_2
import ug.l_2

class CacheRepository(
    applicationConfig: AppConfig,
    okHttpClient: OkHttpClient,
    override val providers: ContentfulDataProviders,
    authStateManager: AuthStateManager,
    cacheFactory: l_2,
) : BaseQueryRepository(
    baseUrl = applicationConfig.contentfulBaseUrl,
    cacheStore = cacheFactory,
    allowDraft = applicationConfig.isPreview,
    initialPolicy = g_2.CacheAndNetwork,
) {
    /**
     * Declared above the init block, so it is already set when the auth collector first reads it.
     */
    override val repository: b_2 = baseUrl.configureOkHttp(okHttpClient).d()

    init {
        // Every auth state change clears the cached data
        CoroutineScope(Dispatchers.IO).launch {
            // The scope is not stored, so nothing here cancels it. Collection runs until the auth
            // flow completes.
            authStateManager.authState.collect(AuthStateCollector(this@CacheRepository))
        }
    }

    /**
     * Ignores the emitted value, so every state, repeats included, triggers the same call.
     */
    private class AuthStateCollector(private val cacheRepository: CacheRepository) : FlowCollector<AuthState> {
        override suspend fun emit(value: AuthState) {
            k_2.f(cacheRepository.repository).a()
        }
    }
}
