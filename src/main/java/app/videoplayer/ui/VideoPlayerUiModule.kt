package app.videoplayer.ui

import app.videoplayer.VideoPlayerUseCase
import app.videoplayer.VideoPlayerUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The player screens' view models and the use case behind the playback one. They resolve once the
 * player (ralterio's playerModule), the data module (storage, the key dispatcher, the pause-ad
 * cache, the image client) and the federation and CMS APIs are started too.
 */
val videoPlayerUiModule = module {
    single<VideoPlayerUseCase> { VideoPlayerUseCaseImpl(get(), get(), get(), get(), get()) }
    viewModel { VideoPlaybackViewModel(get(), get(), get()) }
    viewModel { VideoPlayerViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PlayerViewModel() }
    // The background players' (the sign-in intro's, the hero carousel's): the player's state and the carousel's timing.
    viewModel { FeaturedVideoViewModel(get(), get()) }
}
