/*
 * Koin module binding IapConfig to a single IapConfigImpl over the container's Experiment.
 */
package app.experiments

import di.Experiment
import org.koin.dsl.module

val FeatureModuleIap = module {
    single<IapConfig> {
        IapConfigImpl(get<Experiment>())
    }
}
