/*
 * Maps landing header data to a header model, with the logo URL built by getResizedUrl(156) and
 * left null when there is no id.
 */
package app.mapper2

import app.content.mapper.ImageUrlBuilder
import app.graphql.GuildLandingScreenQuery
import app.model.GuildLandingHeader

object ImageMapper: ImageUrlBuilder() {

    fun mapImageItem(item: GuildLandingScreenQuery.HeaderData): GuildLandingHeader = with(item) {
        GuildLandingHeader(
            title = title,
            bodyText = bodyText,
            logoUrl = logoCloudinaryId?.getResizedUrl(156)
        )
    }

}
