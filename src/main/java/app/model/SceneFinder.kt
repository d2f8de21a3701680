/*
 * Finds the scene a watch time falls in, treating a gap between neighbouring scenes as part of the
 * earlier scene.
 */
package app.model

import io.github.oshai.kotlinlogging.KotlinLogging
import io.github.oshai.kotlinlogging.KLogger
private val log: KLogger = KotlinLogging.logger("SceneData")

/**
 * Bounds are inclusive and the loop never breaks, so the last match wins: time 30 picks a scene
 * starting at 30 over one ending there.
 */
fun List<SceneData>.findActiveScene(watchTime: Int): SceneData {
    var activeScene = SceneData()
    log.debug {
        "WatchTime $watchTime secs finding active scene of ${size}"
    }
    if (isEmpty()) {
        log.debug {
            "WatchTime $watchTime secs no scene found because emptySceneList"
        }
        return activeScene
    }
    forEachIndexed { position, scene ->

        if (watchTime in scene.startTime .. scene.endTime) {
            activeScene = scene
            log.debug {
                "WatchTime $watchTime secs active scene found # ${activeScene.id} : ${activeScene.title}"
            }
        } else if (position + 1 < size) {
            val nextScene = this[position + 1]
            // With scenes 0..30 and 40..60, time 35 falls in the gap and the first scene is
            // returned.
            if (watchTime in scene.endTime .. nextScene.startTime) {
                activeScene = scene
                log.debug { " in between scene after # ${activeScene.id} : ${activeScene.title}"
                }
            }
        }
    }

    return activeScene

}
