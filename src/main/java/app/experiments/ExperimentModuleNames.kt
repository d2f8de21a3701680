package app.experiments

import org.koin.core.module.Module

// The feature and experiment modules under the names that di5's appModule includes them by.

val AuthRequirementModule: Module get() = authRequirementModule

val DiscoverModule: Module get() = discoverModule

val DynamicAdInsertionModule: Module get() = dynamicAdInsertionModule

/** The experiment service itself: di's module, which binds it as di.Experiment. */
val ExperimentServiceModule: Module get() = di.ExperimentModules.appModule

val ExperimentsModule: Module get() = experimentsModule

val FeatureModuleG: Module get() = FeatureModuleEarlyAccessFederationRail

val FeatureModuleI: Module get() = FeatureModuleIap

val FeatureModuleJ: Module get() = FeatureModuleLivestreams

val GuildVotingModule: Module get() = guildVotingModule

val HelpModule: Module get() = helpModule

val ServiceMarkerModule: Module get() = serviceMarkerModule

val TermsTextUtils: Module get() = termsModule
