package app.guild.access

import org.koin.dsl.module

val module = module {
    single<GuildEarlyAccessUseCase> {
        // One shared instance, with ContentfulApi and ExperimentGuildEarlyAccess resolved by Koin
        // by type.
        GuildEarlyAccessUseCaseImpl(get(), get())
    }
    // Who may see the guild's early access and voting, by the session and the experiments.
    single<GuildAccessPolicy> { GuildAccessPolicyImpl(accountUseCase = get(), authStateManager = get(), experiment = get()) }
}
