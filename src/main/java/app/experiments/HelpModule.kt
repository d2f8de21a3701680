/*
 * Provides HelpConfigImpl as the single ExperimentHelp instance, with its Experiment resolved by
 * get().
 */
package app.experiments

import org.koin.dsl.module

val helpModule = module {
    single<ExperimentHelp> { HelpConfigImpl(get()) }
}
