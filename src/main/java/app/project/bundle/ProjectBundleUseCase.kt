package app.project.bundle

import app.graphql4.FetchPolicy
import app.model.ProjectBundle
import kotlinx.coroutines.flow.Flow

/** A project's bundle (its seasons, stories and metadata), loaded by the project's slug. */
interface ProjectBundleUseCase {
    suspend fun execute(
        theaterSlug: String,
        dynamicAdInsertion: Boolean,
        placeholderEpisodes: Boolean,
        showPresale: Boolean,
        showSubscriberOnly: Boolean,
        isForMoreContent: Boolean,
        fetchPolicy: FetchPolicy,
    ): Flow<ProjectBundle>
}
