/*
 * Registers a Koin singleton that builds the OptimizelyManager from AppConfig's SDK key,
 * dispatching events every 60 seconds.
 */
package di

import com.optimizely.ab.android.sdk.OptimizelyManager
import config.AppConfig
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

val module: Module = org.koin.dsl.module {
    single<OptimizelyManager> {
        val appConfig = get<AppConfig>()

        val builder = OptimizelyManager.builder()
            .withEventDispatchInterval(60, TimeUnit.SECONDS)
            .withSDKKey(appConfig.optimizelyKey)

        // Debug builds poll for a new datafile every 2 minutes and other builds every 15.
        if (appConfig.isDebug) {
            builder.withDatafileDownloadInterval(2, TimeUnit.MINUTES)
        } else {
            builder.withDatafileDownloadInterval(15, TimeUnit.MINUTES)
        }

        builder.build(androidContext())
    }
}
