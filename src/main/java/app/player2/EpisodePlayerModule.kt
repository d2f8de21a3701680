package app.player2

import app.telvevia.TelveViaViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The episode player's view models: the playlist one, and the end-of-asset screen's. They resolve
 * once the player's modules, the project bundle, the guild early-access and attribution sources,
 * the session, the experiments and navigation are started too.
 */
val episodePlayerModule = module {
    viewModel { VideoPlayerViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TelveViaViewModel(get(), get(), get()) }
}
