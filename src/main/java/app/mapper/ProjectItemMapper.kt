/*
 * Maps a collection item to tile data, using the inherited ImageUrlBuilder helper for the poster
 * URL.
 */
package app.mapper

import app.content.mapper.ImageUrlBuilder
import app.model.CollectionItem
import app.model.ProjectType
import app.discovery.rows.TileData
import app.cta.Cta

object ProjectItemMapper : ImageUrlBuilder() {
    /**
     * A null title becomes an empty string; the logo id goes to the thumbnail helper along with
     * the poster id.
     */
    fun map(item: CollectionItem, projectType: ProjectType, cta: Cta): TileData = TileData(
        posterUrl = item.posterCloudinaryId.getThumbnailUrlWithLogo(item.logoCloudinaryId),
        projectTitle = item.title.orEmpty(),
        projectType = projectType,
        cta = cta
    )
}
