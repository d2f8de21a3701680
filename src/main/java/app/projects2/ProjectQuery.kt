package app.projects2

import app.discovery.rows.DiscoveryUiState
import app.model.ProjectMetadata
import kotlinx.coroutines.flow.Flow

/**
 * The Discover screen's data: the two calls of ProjectQuery.java (left out) as Kotlin suspend
 * functions, which a Kotlin implementation can override. As there, getAllProjects asks for all
 * projects (true) when no argument is given.
 */
interface ProjectQuery {
    suspend fun getAllProjects(allProjects: Boolean = true): Flow<List<ProjectMetadata>>

    suspend fun getProject(): Flow<DiscoveryUiState>
}
