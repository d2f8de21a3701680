/*
 * Registers a Koin module whose single shared ServiceHandle is a PurchaseManager, created on first
 * request.
 */
package app.billing

import android.content.Context
import org.koin.dsl.module

val coreModule =
    module {
        single<ServiceHandle> {
            // The other four constructor arguments are resolved by type from the same Koin graph.
            get<Context>().let { context ->
                PurchaseManager(
                    context = context,
                    applicationConfig = get(),
                    accountUseCase = get(),
                    coroutineContexts = get(),
                    experiment = get(),
                )
            }
        }
    }
