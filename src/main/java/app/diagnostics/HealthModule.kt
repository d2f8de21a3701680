/*
 * Koin module that registers DnsHealthCheck as the single HealthCheck, with get() supplying its
 * Logger.
 */
package app.diagnostics

import org.koin.dsl.module

val healthModule = module {
    single<HealthCheck> { DnsHealthCheck(get()) }
}
