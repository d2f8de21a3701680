/*
 * Holds what ElriNexFragmentAdapter reads: an id, optional banner metadata and an optional items
 * collection, whose entries pair a required __typename with a CollectionItem.
 */
package app.elrinex

import app.graphql4.Timestamp
import com.apollographql.apollo.api.Fragment

data class ElriNexFragment(
  val id: String?,
  val bannerMetadata: BannerMetadata?,
  val itemsCollection: ItemsCollection?,
) : Fragment.Data {
  data class BannerMetadata(
    val id: String?,
    val posterCloudinaryId: String?,
    val logoCloudinaryId: String?,
    val description: String?,
    val accessoryText: String?,
    val bannerHeight: Int?,
    val bgColor: String?,
    val countdownDate: Timestamp?,
  )

  data class Item(
    val __typename: String,
    val collectionItem: CollectionItem,
  )

  /**
   * The list itself is required, but each entry may be null.
   */
  data class ItemsCollection(
    val items: List<Item?>,
  )
}
