package model

import app.model.SceneData

/** The scene that plays at [positionSeconds], or SceneData() (index -1) when none does. */
fun findSceneIndex(scenes: List<SceneData>, positionSeconds: Int): SceneData =
    scenes.firstOrNull { positionSeconds >= it.startTime && positionSeconds < it.endTime } ?: SceneData()
