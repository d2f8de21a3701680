/*
 * Supplies the Apollo client for the configured GraphQL URL, backed by the injected normalized
 * cache and using cache-and-network fetching by default. A background coroutine watches the auth
 * state flow and wipes the whole Apollo store on each emission, so cached responses from one auth
 * state are not served in another.
 */
package app.network2

import app.auth4.AuthStateManager
import config.AppConfig
import app.localcache.WatchPositionStore as SettingsStore
import clientconfig.configureOkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.apolloStore
import kotlinx.coroutines.Dispatchers
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory

internal class ApolloCache(
  applicationConfig: AppConfig,
  okHttpClient: OkHttpClient,
  private val watchPositions: SettingsStore,
  authStateManager: AuthStateManager,
  cacheFactory: NormalizedCacheFactory,
) : BaseApiClient(
  applicationConfig.graphQlUrl,
  cacheFactory,
  FetchPolicy.CacheAndNetwork,
  guildExperiment = applicationConfig.guildExperiment
) {
  /**
   * Built from the inherited builder with the injected OkHttp client, and declared above init so
   * it is assigned before the auth collector can call buildClient().
   */
  override val apolloClient: ApolloClient = clientBuilder.configureOkHttp(okHttpClient).build()

  init {
    // Runs on every auth state update
    CoroutineScope(Dispatchers.IO).launch {
      authStateManager.authStates()
        .collect {
          // clearAll drops every normalized record, not just user-specific ones.
          buildClient().apolloStore.clearAll()
        }
    }
  }

  /**
   * Returns the injected store unchanged.
   */
  override fun createFetchBuilder(): SettingsStore = watchPositions

  override fun buildClient(): ApolloClient = apolloClient

}
