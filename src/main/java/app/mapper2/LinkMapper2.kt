/*
 * Maps an entry-point item to a GuildEntryPoint, resolving its category with findByCode on the
 * item id and scaling the thumbnail path with 560.
 */
package app.mapper2

import app.content.mapper.ImageUrlBuilder
import app.graphql.GuildLandingScreenQuery
import app.model.GuildEntryPoint
import app.model.findByCode

object LinkMapper2 : ImageUrlBuilder() {

    fun mapLinkItem(item: GuildLandingScreenQuery.Item2): GuildEntryPoint = with(item) {
        GuildEntryPoint(
            category = findByCode(id),
            title = title,
            thumbnailUrl = thumbnailCloudinaryPath?.getScaledUrl(560)
        )
    }

}
