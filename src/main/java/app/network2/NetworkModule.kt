/*
 * Registers one shared ClientHeadersInterceptor in Koin, built from the resolved AppConfig.
 */
package app.network2

import config.AppConfig
import org.koin.dsl.module

val networkModule = module {
  single {
    ClientHeadersInterceptor(get<AppConfig>())
  }
}
