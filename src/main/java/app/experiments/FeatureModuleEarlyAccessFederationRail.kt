/*
 * Koin module registering one shared EarlyAccessFederationRail built from the container's
 * Experiment.
 */
package app.experiments

import di.Experiment
import org.koin.dsl.module

val FeatureModuleEarlyAccessFederationRail = module {
    single<EarlyAccessFederationRail> {
        EarlyAccessFederationRailImpl(get<Experiment>())
    }
}
