/*
 * Builds a domain Project from either source: a project fragment yields both schemas and show
 * metadata, while a recommendation project gets schemas plus a default ProjectMetadata.
 */
package app.content.mapper

import app.fragments.ProjectFragment
import app.graphql3.RecommendationsQuery
import app.model.Project
import app.model.ProjectMetadata

object SeasonMapper {
    fun toDomainSeason(source: ProjectFragment): Project = Project(
        schemas = source.toDomainSchemas(),
        projectProjectFragments = source.toShowFromModel(),
    )

    fun toDomainSeasonFromDto(source: RecommendationsQuery.Project): Project = Project(
        schemas = source.toDomainTypes(),
        projectProjectFragments = ProjectMetadata(),
    )
}
