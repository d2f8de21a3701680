/*
 * Registers GuildVotingConfigImpl as the singleton ExperimentGuildVoting, its Experiment injected
 * by get().
 */
package app.experiments

import org.koin.dsl.module

val guildVotingModule = module {
    single<ExperimentGuildVoting> { GuildVotingConfigImpl(get()) }
}
