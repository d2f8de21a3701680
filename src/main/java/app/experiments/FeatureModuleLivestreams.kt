/*
 * Koin module providing one ExperimentLivestreams, a LivestreamFeatureImpl fed the container's
 * Experiment.
 */
package app.experiments

import di.Experiment
import org.koin.dsl.module

val FeatureModuleLivestreams = module {
    single<ExperimentLivestreams> {
        LivestreamFeatureImpl(get<Experiment>())
    }
}
