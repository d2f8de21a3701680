/*
 * Maps rail items from the discover and theater screen queries to Rail models by trying each union
 * member in turn: ElriNex rail, then collection rail, then hydra rail, with the first one present
 * winning. The first two branches share toGroupBlock and toListBlock, which convert their
 * fragments' collection items through toItem and drop entries that are null or map to null, giving
 * an empty list when the collection is missing.
 */
package app.mapper2

import app.elrinex.ElriNexFragment
import app.elrinex.CollectionRailFragment
import app.graphql.DiscoverScreenSetQuery
import app.graphql.TheaterScreenSetQuery
import app.model.ElriNex
import app.model.Rail
import app.model.CollectionRail
import app.model.HydraRail

object BlockMapper {
  /** turn root ref into a content object */
  fun DiscoverScreenSetQuery.RailItem.toBlock(): Rail? =
    onElriNex?.run {
      toGroupBlock(elriNexFragment)
    } ?: onCollectionRail?.run {
      toListBlock(collectionRailFragment)
    } ?: onHydraRail?.run {
      // A missing id or title becomes an empty string, and concreteType is always empty; if no
      // union member is present, the whole result is null.
      HydraRail(id = id ?: "", title = title ?: "", concreteType = "")
    }

  /** turn root ref into a content object */
  fun TheaterScreenSetQuery.RailItem.toBlockFromSummary(): Rail? =
    onElriNex?.run {
      toGroupBlock(elriNexFragment)
    } ?: onCollectionRail?.run {
      toListBlock(collectionRailFragment)
    } ?: onHydraRailTheater?.run {
      HydraRail(id = id ?: "", title = title ?: "", concreteType = "")
    }

  fun toGroupBlock(item: ElriNexFragment) =
    ElriNex(
      id = item.id ?: "",
      bannerMetadata = item.bannerMetadata?.toContentInfo(),
      items = item.itemsCollection?.items?.mapNotNull { it?.collectionItem?.toItem() } ?: emptyList(),
    )

  /** turn collection rail ref into a content object */
  fun toListBlock(item: CollectionRailFragment) =
    CollectionRail(
      id = item.id ?: "",
      title = item.title ?: "",
      items = item.itemsCollection?.items?.mapNotNull { it?.collectionItem?.toItem() } ?: emptyList(),
    )
}
