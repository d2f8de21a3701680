/*
 * Defines a Koin module that builds one shared AuthApi from the injected config, state manager,
 * schedulers and Ktorfit-generated endpoints.
 */
package app.auth3

import app.auth4.AuthStateManager
import app.logging.Schedulers
import config.AuthConfig
import de.jensklingenberg.ktorfit.Ktorfit
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val networkModule = module {
    single<AuthApi> {
        val authConfig : AuthConfig = get()

        // The Ktorfit instance is resolved with the configured auth domain passed as its
        // parameter.
        val ktorfit: Ktorfit = get(qualifier = null, parameters = {parametersOf(get<AuthConfig>().authDomain)})

        val endpoints = ktorfit.create<AuthEndpoints>(AuthApi2())
        val authStateManager: AuthStateManager = get()
        val schedulers: Schedulers = get()
        AuthApiImpl(authConfig,endpoints,authStateManager,schedulers)
    }
}
