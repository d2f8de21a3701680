/*
 * Extension forms of both SeasonMapper conversions, one for recommendation projects and one for
 * project fragments.
 */
package app.content.mapper

import app.fragments.ProjectFragment
import app.graphql3.RecommendationsQuery
import app.model.Project

fun RecommendationsQuery.Project.toSeasonFromDto(): Project = SeasonMapper.toDomainSeasonFromDto(this)

fun ProjectFragment.toSeason(): Project = SeasonMapper.toDomainSeason(this)
