package app.model

import kotlin.random.Random

data class EmoteData(
    val id: Int = Random.nextInt(),
    val positionInMs: Int = -1,
    val videoGuid: String = "",
    val sceneGuid: String = "",
    /** The emote's kind, by its slug. */
    val concept: String = "",
    val sceneTitle: String = ""
)
