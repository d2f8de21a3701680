/*
 * Registers a Koin singleton for the Ktorfit asset API. It is built from a Ktorfit instance set up
 * with the app's content domain, and the environment picks the production or staging
 * implementation.
 */
package app.asset

import config.AppConfig
import config.Environment
import de.jensklingenberg.ktorfit.Ktorfit
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

internal object AssetApiModule {
    val module = module {
        single<AssetApiKtorfit> {
            val appConfig = get<AppConfig>()
            val ktorfit = get<Ktorfit> {
                parametersOf(appConfig.contentDomain)
            }
            // Any environment other than Prod or Staging throws when the singleton is first
            // resolved.
            when (appConfig.environment) {
                Environment.Prod -> ktorfit.create(ProductionAssetApi())
                Environment.Staging -> ktorfit.create(StagingAssetApi())
                else -> error("Unsupported environment ${appConfig.environment}")
            }
        }
    }
}
