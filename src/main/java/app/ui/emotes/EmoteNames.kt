package app.ui.emotes

import app.model.EmoteData
import app.model.SceneData

/** The scene's id, as the emotes name it. */
val SceneData.guid: String get() = id

/** The viewers' emotes counted on the scene so far. */
val SceneData.count: Int get() = myReactionCount

/**
 * An emote [concept] sent at [clientTime] (ms into the video) in the scene [sceneGuid]. The player names the emote by the
 * id of the video playing (a long press of Select), which is the video that the reaction goes to.
 */
fun EmoteData(clientTime: Int, concept: String, sceneGuid: String, sceneSlug: String) =
    EmoteData(positionInMs = clientTime, videoGuid = concept, concept = concept, sceneGuid = sceneGuid, sceneTitle = sceneSlug)
