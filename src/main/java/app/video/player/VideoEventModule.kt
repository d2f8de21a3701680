package app.video.player

import analytics.VideoEventHandler
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore

/**
 * Registers VideoEventActions as a singleton, so all callers share one VideoEventPresenter built
 * from the scope's stores and handler.
 */
val videoEventModule: nw.a_2 = sw.b_2.b(false) { module: nw.a_2 ->
    val definition: (rw.a_2, ow.a_2) -> VideoEventActions = { scope, _ ->
        VideoEventPresenter(
            playerStateStore = scope.b(PlayerStateStore::class, null, null),
            contentStore = scope.b(VideoContentStore::class, null, null),
            analytics = scope.b(VideoEventHandler::class, null, null)
        )
    }
    // Singleton definition of VideoEventActions
    val beanDefinition = iw.a_2(
        qw.c_2.e.a(),
        VideoEventActions::class,
        null,
        definition,
        iw.d_2.Singleton,
        emptyList()
    )
    val factory = lw.d_2(beanDefinition)
    module.g(factory)
    if (module.e()) {
        module.h(factory)
    }
    iw.e_2(module, factory)
}
