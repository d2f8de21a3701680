/*
 * Registers a Koin singleton so VideoEventActions resolves to a VideoEventPresenter built from
 * injected dependencies.
 */
package app.video.player

import org.koin.dsl.module

val videoEventModule = module {
    // Singleton definition of VideoEventActions
    single<VideoEventActions> {
        VideoEventPresenter(
            playerStateStore = get(),
            contentStore = get(),
            analytics = get()
        )
    }
}
