package app.player2

import app.telvevia.TelveViaViewModel
import app.ui.emotes.EmotesAndroidViewModel
import app.ui.scenes.ScenesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The episode player's view models: the playlist one, the end-of-asset screen's, the emotes' and the scenes'. They
 * resolve once the player's modules, the project bundle, the guild early-access, attribution and
 * emotes sources, the session, the experiments and navigation are started too.
 */
val episodePlayerModule = module {
    viewModel { VideoPlayerViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TelveViaViewModel(get(), get(), get()) }
    viewModel { EmotesAndroidViewModel(get()) }
    viewModel { ScenesViewModel(get(), get()) }
}
