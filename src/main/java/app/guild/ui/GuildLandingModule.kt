package app.guild.ui

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The guild landing's view model, which the update player reads too. */
val guildLandingModule = module {
    viewModel { GuildLandingViewModel(get(), get(), get()) }
}
