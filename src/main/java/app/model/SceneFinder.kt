package app.model

private val log: so.b_2 = so.a_2.c("SceneData")

/**
 * Returns the last matching scene, or SceneData() if none match. A time in the gap between two
 * scenes counts as the earlier one.
 */
fun List<SceneData>.findActiveScene(watchTime: Int): SceneData {
    var activeScene = SceneData()
    log.b {
        "WatchTime $watchTime secs finding active scene of ${size}"
    }
    if (isEmpty()) {
        log.b {
            "WatchTime $watchTime secs no scene found because emptySceneList"
        }
        return activeScene
    }
    // No early exit, so later matches overwrite earlier ones. Both range ends are inclusive, so
    // with 0..10 and 10..20, time 10 picks the second scene.
    forEachIndexed { position, scene ->

        if (watchTime in scene.startTime .. scene.endTime) {
            activeScene = scene
            log.b {
                "WatchTime $watchTime secs active scene found # ${activeScene.id} : ${activeScene.title}"
            }
        } else if (position + 1 < size) {
            val nextScene = this[position + 1]
            // If the next scene starts before this one ends, this range is empty.
            if (watchTime in scene.endTime .. nextScene.startTime) {
                activeScene = scene
                log.b { " in between scene after # ${activeScene.id} : ${activeScene.title}"
                }
            }
        }
    }

    return activeScene

}
