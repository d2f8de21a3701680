/*
 * Produces the landing screen model from two sources. Federation data fills the selections,
 * updates and watch-later lists, while the landing query fills the header and rails.
 */
package app.mapper2

import app.content.mapper.toBanner
import app.content.mapper.toCard
import app.graphql3.GuildLandingFederationDataQuery
import app.graphql.GuildLandingScreenQuery
import app.model.GuildLandingScreenData

object SectionMapper2 {

    fun mapSectionInfo(
        item: GuildLandingFederationDataQuery.Data
    ): GuildLandingScreenData = with(item) {
        GuildLandingScreenData(
            selections = guildTorchesSelection?.toCounters()?: emptyList(),
            guildUpdates = guildUpdates?.mapNotNull { it?.toCard() }?: emptyList(),
            guildUserWatchLaterTorches = (guildUserWatchLaterTorches?.mapNotNull { it?.toBanner() }?: emptyList())
        )
    }

    fun mapSectionData(item: GuildLandingScreenQuery.Item): GuildLandingScreenData = with(item) {
        GuildLandingScreenData(
            guildHeaderItem = headerData?.mapImageInfo(),
            mapedRails = railsCollection?.items?.mapNotNull { it?.mapContent() }?: emptyList()
        )
    }
}
