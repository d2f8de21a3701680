package app.video.player

import org.koin.dsl.module

val videoModule = module {
    // Koin single: one shared instance, created on first request; each get() resolves by type.
    single<VideoPlayerActions> {
        VideoPlayerActionsImpl(
            videoPlayerStateStore = get(),
            videoContentStore = get(),
            videoAnalytics = get()
        )
    }
    // The emotes' analytics: the viewer's reaction to the scene playing.
    single<VideoAdActions.Analytics> { VideoAdActionsImpl(videoPlayerStateStore = get(), videoContentStore = get(), videoAnalytics = get()) }
}
