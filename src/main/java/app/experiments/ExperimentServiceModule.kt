/*
 * Binds ExperimentServiceImpl to ExperimentService as a singleton, with one dependency resolved by
 * get().
 */
package app.experiments

import org.koin.dsl.module

val experimentServiceModule = module {
    single<ExperimentService> { ExperimentServiceImpl(get()) }
}
