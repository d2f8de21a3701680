/*
 * Extension shortcuts forwarding landing query items and federation data to the matching
 * SectionMapper2 builder.
 */
package app.mapper2

import app.graphql3.GuildLandingFederationDataQuery
import app.graphql.GuildLandingScreenQuery
import app.model.GuildLandingScreenData

fun GuildLandingScreenQuery.Item.mapSection(): GuildLandingScreenData = SectionMapper2.mapSectionData(this)

fun GuildLandingFederationDataQuery.Data.mapSectionFromList(): GuildLandingScreenData = SectionMapper2.mapSectionInfo(this)
