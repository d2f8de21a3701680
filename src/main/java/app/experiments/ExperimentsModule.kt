/*
 * Registers the two experiment-backed sources as Koin singletons, each built from an injected
 * dependency.
 */
package app.experiments

import org.koin.core.module.Module
import org.koin.dsl.module

val experimentsModule: Module = module {
    single<ExperimentGuildEarlyAccess> { GuildEarlyAccessImpl(get()) }
    single<ScenesExperimentSource> { ScenesExperimentImpl(get()) }
}
