/*
 * Extension shorthand that turns a CollectionItem, its type and CTA into tile data.
 */
package app.mapper

import app.discovery.rows.TileData
import app.model.CollectionItem
import app.model.ProjectType
import app.cta.Cta

fun CollectionItem.toProjectItem(projectType: ProjectType, cta: Cta): TileData =
    ProjectItemMapper.map(this, projectType, cta)
