/*
 * Registers a single RemoteConfigImpl in Koin as the RemoteConfigSource, built from the Android
 * context, the environment and content domain of AppConfig, and the injected ApiService and
 * KeyValueStorage.
 */
package app.config

import app.prefs.KeyValueStorage
import config.AppConfig
import network.ApiService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val configModule =
    module {
        single<RemoteConfigSource> {
            val appConfig = get<AppConfig>()
            RemoteConfigImpl(
                context = androidContext(),
                environment = appConfig.environment,
                http = get<ApiService>(),
                store = get<KeyValueStorage>(),
                contentDomain = appConfig.contentDomain
            )
        }
    }
