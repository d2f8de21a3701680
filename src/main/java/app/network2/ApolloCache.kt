package app.network2

import app.auth4.AuthStateManager
import config.AppConfig
import app.localcache.SettingsStore
import clientconfig.configureOkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mg.b_2
import okhttp3.OkHttpClient
import tg.g_2
import tg.k_2
import tt.z0_2
import ug.l_2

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
  guildServerExperiment = applicationConfig.guildExperiment
) {
  /**
   * Built once, before init runs, so the auth collector always finds it set.
   */
  private val apolloClient = configureOkHttp(appConfig(), okHttpClient).build()

  /**
   * Each auth state emission calls k_2.f on this same instance; buildClient never returns a new
   * client.
   */
  init {
    // Runs on every auth state update
    CoroutineScope(z0_2.b()).launch {
      authStateManager.authStates()
        .collect {
          k_2.f(buildClient()).a()
        }
    }
  }

  override fun createFetchBuilder(): SettingsStore = watchPositions

  override fun buildClient(): b_2 = apolloClient

}
