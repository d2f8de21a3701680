/*
 * Registers one FederationAttributionRepository in Koin as the AttributionRepository, wiring in
 * the injected FederationApi and PifAttributionToastSource.
 */
package app.federation

import app.experiments.PifAttributionToastSource
import app.network2.FederationApi
import org.koin.dsl.module

val federationModule =
    module {
        single<AttributionRepository> {
            FederationAttributionRepository(
                federationApi = get<FederationApi>(),
                experimentPIFAttributionToast = get<PifAttributionToastSource>()
            )
        }
    }
