/*
 * Koin module that binds the FeatureFlags interface to one TheaterExperimentSource instance.
 */
package app.experiments

import di.Experiment
import org.koin.dsl.module

val FeatureModuleTheater = module {
    single<FeatureFlags> {
        TheaterExperimentSource(get<Experiment>())
    }
}
