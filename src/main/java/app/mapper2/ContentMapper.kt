/*
 * Turns landing-screen rail items into Rail models by trying each GraphQL fragment in turn. Nested
 * collections drop null entries, and missing lists become empty ones.
 */
package app.mapper2

import app.content.mapper.ImageUrlBuilder
import app.graphql.GuildLandingScreenQuery
import app.model.BasicVideoRail
import app.model.FederationRail
import app.model.GuildEntryPointRail
import app.model.Rail

object ContentMapper: ImageUrlBuilder() {

    /**
     * The order sets precedence: if several fragments are non-null, the entry point rail wins,
     * then federation, then basic video. Null results only when no fragment is present.
     */
    fun mapContentItem(item: GuildLandingScreenQuery.Item1): Rail? = with(item) {
        onGuildEntryPointRail?.run{
            mapContentList(this)
        } ?: onFederationRailGuild?.run{
            mapContentText(this)
        } ?: onBasicVideoRail?.run{
            mapContentGroup(this)
        }

    }

    fun mapContentGroup(rail: GuildLandingScreenQuery.OnBasicVideoRail): BasicVideoRail = with(rail) {
         BasicVideoRail(
            title = title,
            videos = videosCollection?.items?.mapNotNull { it?.toLink()}?: emptyList()
        )
    }

    /**
     * A null id becomes the empty string, while title and subtitle pass through unchanged.
     */
    fun mapContentText(rail: GuildLandingScreenQuery.OnFederationRailGuild): FederationRail = FederationRail(
        id = rail.id.orEmpty(),
        title = rail.title,
        subtitle = rail.subtitle
    )

    fun mapContentList(rail: GuildLandingScreenQuery.OnGuildEntryPointRail): GuildEntryPointRail = with(rail) {
        GuildEntryPointRail(
            title = title,
            entryPoints = rail.entryPointsCollection?.items?.mapNotNull { it?.mapLinkInfo() }?: emptyList()
        )
    }
}
