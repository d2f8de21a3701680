package app.guild.access

import org.koin.dsl.module

val module = module {
    single<GuildEarlyAccessUseCase> {
        // One shared instance, with ContentfulApi and ExperimentGuildEarlyAccess resolved by Koin
        // by type.
        GuildEarlyAccessUseCaseImpl(get(), get())
    }
}
