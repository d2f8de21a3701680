/*
 * Registers AuthRequirementConfig as a Koin singleton, resolving its Experiment through get().
 */
package app.experiments

import org.koin.dsl.module

val authRequirementModule = module {
    single<AuthRequirementConfig> { AuthRequirementConfig(get()) }
}
