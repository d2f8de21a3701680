package app.dynamicui

import app.discovery.rows.TileData
import app.model.CollectionItem
import app.model.ProjectType
import dynamicui.DynamicRowModel
import dynamicui.toRowModel as toTileData

/** A dynamic screen's rows by key, in the order they are shown. */
data class DynamicRows(val items: Map<String, DynamicRowModel>)

/** A collection item's tile. */
fun CollectionItem.toRowModel(projectType: ProjectType): TileData = toTileData(projectType)
