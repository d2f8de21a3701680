package app.auth4

import app.model.Project
import app.model.ProjectBundle
import app.model.Watchable

/** The project's stories, in order, across their groups; null when the bundle has none. */
fun ProjectBundle.storyList(): List<Watchable>? = stories?.flatMap { it.watchables }

fun ProjectBundle.project(): Project? = project
