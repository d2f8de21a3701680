package app.video.player

import analytics.VideoEventHandler
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore

/**
 * Registers VideoControlActions as a singleton: one VideoControlPresenter is shared, with its two
 * stores and the handler resolved from the scope.
 */
val videoControlModule: nw.a_2 = sw.b_2.b(false) { module: nw.a_2 ->
    val definition: (rw.a_2, ow.a_2) -> VideoControlActions = { scope, _ ->
        VideoControlPresenter(
            playerStateStore = scope.b(PlayerStateStore::class, null, null),
            contentStore = scope.b(VideoContentStore::class, null, null),
            analytics = scope.b(VideoEventHandler::class, null, null)
        )
    }
    // Singleton definition of VideoControlActions
    val beanDefinition = iw.a_2(
        qw.c_2.e.a(),
        VideoControlActions::class,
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
