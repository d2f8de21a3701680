/*
 * Extension forms that send recommendation projects to SectionMapper.mapSeasons and project
 * fragments to SectionMapper.mapSections.
 */
package app.content.mapper

import app.fragments.ProjectFragment
import app.graphql3.RecommendationsQuery

fun RecommendationsQuery.Project.toDomainTypes() = SectionMapper.mapSeasons(this)

fun ProjectFragment.toDomainSchemas() = SectionMapper.mapSections(this)
