package app.network2

import app.auth4.AuthStateManager
import config.AppConfig
import app.localcache.WatchPositionStore as SettingsStore
import clientconfig.configureOkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.apollographql.apollo.ApolloClient as b_2
import okhttp3.OkHttpClient
import com.apollographql.apollo.cache.normalized.FetchPolicy as g_2
import com.apollographql.apollo.cache.normalized.apolloStore
import kotlinx.coroutines.Dispatchers as z0_2
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory as l_2

internal class ApolloCache(
  applicationConfig: AppConfig,
  okHttpClient: OkHttpClient,
  private val watchPositions: SettingsStore,
  authStateManager: AuthStateManager,
  cacheFactory: l_2,
) : BaseApiClient(
  applicationConfig.graphQlUrl,
  cacheFactory,
  g_2.CacheAndNetwork,
  guildExperiment = applicationConfig.guildExperiment
) {
  /**
   * Built once, before init runs, so the auth collector always finds it set.
   */
  override val apolloClient: b_2 = clientBuilder.configureOkHttp(okHttpClient).build()

  /**
   * Each auth state emission calls k_2.f on this same instance; buildClient never returns a new
   * client.
   */
  init {
    // Runs on every auth state update
    CoroutineScope(z0_2.IO).launch {
      authStateManager.authStates()
        .collect {
          buildClient().apolloStore.clearAll()
        }
    }
  }

  override fun createFetchBuilder(): SettingsStore = watchPositions

  override fun buildClient(): b_2 = apolloClient

}
