package app.project.bundle

import app.graphql4.AssetFlowCollector
import app.graphql4.RepeatMode
import app.graphql4.map
import app.model.Project
import app.model.ProjectBundle
import app.model.Season
import app.model.ViewMetrics
import app.model.Watchable
import app.network2.FederationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The project page's request to the main API: the project (its seasons and titles with
 * [includeTheaters]), its stories with [includeStories], its view metrics with [includeBlurbs]
 * (the view counter's blurb goes with them) and the viewer's watch positions unless [isPreview].
 * The API keeps no drafts apart, so [includeDrafts] asks for nothing more. The stories come as
 * one group.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun FederationApi.loadProject(
    projectId: String,
    includeDrafts: Boolean,
    includeStories: Boolean,
    isPreview: Boolean,
    includeTheaters: Boolean,
    includeBlurbs: Boolean,
    repeatMode: RepeatMode,
): Flow<AssetFlowCollector<ProjectBundle>> = fetchWithFlagsOverride(
    slug = projectId,
    includeSeasons = includeTheaters,
    includeTitles = includeTheaters,
    includeStories = includeStories,
    includeMetrics = includeBlurbs,
    includeWatchPositions = !isPreview,
    options = repeatMode,
).map { result ->
    // The client answers the project, its stories and its metrics, each of them possibly absent.
    @Suppress("UNCHECKED_CAST")
    (result as AssetFlowCollector<Triple<Project?, List<Watchable>?, ViewMetrics?>>).map { (project, stories, metrics) ->
        ProjectBundle(
            project = project,
            stories = stories?.let { listOf(Season(slug = "stories", watchables = it)) },
            viewMetrics = metrics,
        )
    }
}
