/*
 * Registers a Koin singleton so VideoControlActions resolves to a VideoControlPresenter built from
 * injected dependencies.
 */
package app.video.player

import org.koin.dsl.module

val videoControlModule = module {
    // Singleton definition of VideoControlActions
    single<VideoControlActions> {
        VideoControlPresenter(
            playerStateStore = get(),
            contentStore = get(),
            analytics = get()
        )
    }
}
