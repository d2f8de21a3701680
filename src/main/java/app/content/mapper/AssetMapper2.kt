/*
 * Builds the domain Phase from either GraphQL phase shape, converting the type with
 * toProjectStatus and copying the active flag unchanged.
 */
package app.content.mapper

import app.fragments.ProjectFragment
import app.graphql3.AllProjectsQuery
import app.model.Phase

object AssetMapper2 {
    fun mapAsset(source: AllProjectsQuery.Phase) = Phase(
        type = source.type.toProjectStatus(),
        active = source.active
    )

    fun mapVideoAsset(source: ProjectFragment.Phase) = Phase(
        type = source.type.toProjectStatus(),
        active = source.active
    )
}
