/*
 * Maps a pause-screen ad image item to PauseScreenAdImage, using an empty string for a missing id
 * or path.
 */
package app.mapper2

import app.graphql.PauseScreenAdsQuery
import app.model.PauseScreenAdImage

object TextMapper {
  fun PauseScreenAdsQuery.ImageItem.toText() =
    PauseScreenAdImage(
      id = imageId ?: "",
      cloudinaryPath = cloudinaryPath ?: "",
    )
}
