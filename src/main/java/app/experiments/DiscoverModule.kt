/*
 * Binds DiscoverConfigImpl as the single DiscoverConfig instance, resolving its Experiment with
 * get().
 */
package app.experiments

import org.koin.dsl.module

val discoverModule = module {
    single<DiscoverConfig> { DiscoverConfigImpl(get()) }
}
