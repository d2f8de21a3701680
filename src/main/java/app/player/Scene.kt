package app.player

/** A scene of the loaded item under the name that the player's view model gives it. */
typealias Scene = app.model.SceneData
