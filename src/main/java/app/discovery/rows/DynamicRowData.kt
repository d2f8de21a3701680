/*
 * Describes one dynamic row: a title, a view-more flag, an optional banner, and lists of tiles,
 * carousel entries and watchables.
 */
package app.discovery.rows

import app.model.Watchable

data class DynamicRowData(
    val allowViewMore: Boolean = false,
    val title: String = "",
    val projectSlug: String = "",
    val bannerData: BannerData? = null,
    val tileData: List<TileData> = emptyList(),
    val carouselData: List<CarouselData> = emptyList(),
    val watchables: List<Watchable> = emptyList(),
)
