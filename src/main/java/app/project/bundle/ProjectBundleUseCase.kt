package app.project.bundle

import app.graphql4.RepeatMode
import app.model.ProjectBundle
import kotlinx.coroutines.flow.Flow

/** A project's page data: the project with its seasons, its stories and view metrics, and (from the CMS) its blurb and theater rails. */
interface ProjectBundleUseCase {
    suspend fun loadProjectBundle(
        projectId: String,
        isPreview: Boolean,
        includeDrafts: Boolean,
        includeStories: Boolean,
        includeTheaters: Boolean,
        includeBlurbs: Boolean,
        fetchFromContentful: Boolean,
        repeatMode: RepeatMode,
        locale: String
    ): Flow<ProjectBundle>
}
