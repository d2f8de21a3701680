/*
 * Extension forms of ShowMapper's two conversions; SeasonMapper reaches the fragment conversion
 * through toShowFromModel.
 */
package app.content.mapper

import app.fragments.ProjectFragment
import app.graphql3.AllProjectsQuery
import app.model.ProjectMetadata

fun AllProjectsQuery.Project.toShow(): ProjectMetadata = ShowMapper.toDomainShow(this)

fun ProjectFragment.toShowFromModel(): ProjectMetadata = ShowMapper.toDomainShowFromModel(this)
