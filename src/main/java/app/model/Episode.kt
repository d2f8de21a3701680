package app.model

/** A scene of an episode (a moment of its video), as the scenes query's mapper and the emotes name it. */
typealias Episode = SceneData

/** The scene that [watchTime] (in seconds) falls in; SceneData() when none does. */
fun List<SceneData>.findScene(watchTime: Int): SceneData = findActiveScene(watchTime)
