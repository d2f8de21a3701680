package app.theater.usecase

import app.model.Project
import app.model.SeasonItem

/** The theater's reading of a project. */
class TheaterUseCase {
    /** The item the viewer last watched in the project, or null. */
    fun map(project: Project): SeasonItem? = project.metadata.continueWatching
}
