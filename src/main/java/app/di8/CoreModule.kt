/*
 * Builds the Koin module that pulls in the listed feature modules and binds core interfaces to
 * single implementations. Each constructor argument is resolved with get() from the graph this
 * module ends up in. The TokenRefresher binding returns the same instance as the BaseAuthUseCase
 * binding instead of creating a new object.
 */
package app.di8

import asset.assetModule
import assetconfig.assetConfigModule
import app.auth2.BaseAuthUseCase
import app.billing2.BillingRepository
import app.billing2.PaymentGateway
import columns.columnsModule
import definitions.definitionsModule
import device.deviceModule
import http.TokenRefresher
import app.navigation.NavigationUseCase
import navigation.NavigationUseCaseImpl
import org.koin.dsl.module
import recommendations.recommendationModule
import app.account.SessionController
import app.account.SessionManager
import startup.dependencyModule
import app.auth.TvAuthUseCase

val coreModule =
    module {
        // Every definition in these modules becomes available wherever coreModule is loaded.
        includes(
            assetConfigModule,
            assetModule,
            columnsModule,
            deviceModule,
            recommendationModule,
            dependencyModule,
            definitionsModule,
        )

        single<NavigationUseCase> {
            NavigationUseCaseImpl(
                scaffoldViewModel = get(),
            )
        }
        // The sessionController argument resolves to the SessionManager singleton declared below;
        // single definitions are created on first request, so declaration order does not matter
        // here.
        single<BaseAuthUseCase> {
            TvAuthUseCase(
                authApi = get(),
                sessionController = get(),
                authStateManager = get(),
                federationApi = get(),
                screenEvents = get(),
                unbundledPromoEvaluator = get(),
                dispatchers = get(),
            )
        }
        single<SessionController> {
            SessionManager(
                federationApi = get(),
                screenEvents = get(),
                authState = get(),
            )
        }
        single<PaymentGateway> {
            BillingRepository(
                contentfulApi = get(),
                pluginPicker = get(),
                contentfulIapConfig = get(),
            )
        }
        // The cast runs at first resolution, so an auth use case that is not a TokenRefresher
        // fails with ClassCastException then, not at startup.
        single<TokenRefresher> {
            // The auth use case also serves as the token refresher.
            get<BaseAuthUseCase>() as TokenRefresher
        }
    }
