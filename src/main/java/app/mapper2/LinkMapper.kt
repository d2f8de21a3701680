/*
 * Maps a guild landing video item to BasicVideo, signing the thumbnail's Cloudinary path when it
 * is present and using an empty string for a missing source URL.
 */
package app.mapper2

import app.content.mapper.ImageUrlBuilder
import app.graphql.GuildLandingScreenQuery
import app.model.BasicVideo

object LinkMapper: ImageUrlBuilder() {
  fun GuildLandingScreenQuery.Item3.toLink() =
    BasicVideo(
      title = title,
      thumbnailUrl = thumbnailCloudinaryPath?.let { getSignedUrl(it) },
      sourceUrl = sourceUrl ?: "",
    )
}
