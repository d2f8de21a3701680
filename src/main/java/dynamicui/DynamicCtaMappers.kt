/*
 * Extension functions that build DynamicCTA values from collection items and watchables, both
 * through the content-type constructor, and wrap an item's CTA into a row tile.
 */
package dynamicui

import app.discovery.rows.TileData
import app.guild.access.WatchableParams
import app.mapper.toProjectItem
import app.model.CollectionItem
import app.model.qrCodeCta
import app.model.ProjectType
import app.model.Watchable

fun CollectionItem.toDynamicCta() =
  DynamicCTA(
    projectSlug = projectSlug,
    watchableId = watchableId,
    contentType = contentType,
    utmMedium = id,
    qrCodeCTA = qrCodeCta,
  )

/**
 * Sets hasAccessChecked to true and replaces a null project slug with an empty one. The playback
 * flags come from params, and the type's string form goes through the same content-type mapping.
 */
fun Watchable.fromWatchable(params: WatchableParams): DynamicCTA {
  return DynamicCTA(
      projectSlug = projectSlug ?: "",
      watchableId = id,
      contentType = type.toString(),
      playFromBeginning = params.playFromBeginning,
      isRetry = params.isRetry,
      hasAccessChecked = true,
  )
}

fun CollectionItem.toRowModel(projectType: ProjectType): TileData {
  with(this) {
    return toProjectItem(projectType, toDynamicCta())
  }

}
