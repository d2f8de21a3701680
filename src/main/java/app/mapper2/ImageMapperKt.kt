/*
 * Extension shortcut forwarding landing header data to ImageMapper.mapImageItem.
 */
package app.mapper2

import app.graphql.GuildLandingScreenQuery
import app.model.GuildLandingHeader

fun GuildLandingScreenQuery.HeaderData.mapImageInfo(): GuildLandingHeader =
    ImageMapper.mapImageItem(this)
