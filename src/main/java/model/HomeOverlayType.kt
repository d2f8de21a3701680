package model

/** What an episode's sidebar overlay shows, by the package the dynamic screen imports. */
typealias OverlayType = app.model.OverlayType
