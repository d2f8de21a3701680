package app.player2

import app.emotes.EmotesRepository
import app.emotes.FederationEmotesRepository
import app.telvevia.TelveViaViewModel
import app.ui.emotes.EmotesAndroidViewModel
import app.ui.scenes.ScenesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import ui.sidebar.SidebarViewModel
import org.koin.dsl.module

/**
 * The episode player's view models: the playlist one, the end-of-asset screen's, the emotes' and the scenes', and the
 * emotes' repository (over the main API, the emotes experiment and the emotes' analytics), and the sidebar overlay's.
 */
val episodePlayerModule = module {
    // The attribution repository and the end-of-asset screen's data, which only the player's view models take.
    includes(app.federation.federationModule, app.callbacks.telveViaModule)
    viewModel { VideoPlayerViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TelveViaViewModel(get(), get(), get()) }
    single<EmotesRepository> { FederationEmotesRepository(get(), get(), get()) }
    viewModel { EmotesAndroidViewModel(get()) }
    viewModel { ScenesViewModel(get(), get()) }
    // The overlay of the player's QR code sidebar (the discover screens' sidebar takes it too).
    viewModel { SidebarViewModel(get(), get()) }
}
