/*
 * Holds a rail's id, title and optional items wrapper, where each item pairs its GraphQL
 * __typename with the CollectionItem fields read from the same JSON object.
 */
package app.elrinex

import com.apollographql.apollo.api.Fragment

public data class CollectionRailFragment(
  /**
   * Represents `id`.
   */
  public val id: String?,
  /**
   * Represents `title`.
   */
  public val title: String?,
  val itemsCollection: ItemsCollection?,
) : Fragment.Data {
  public data class ItemsCollection(
    /**
     * Represents `items`.
     */
    public val items: List<Item?>,
  )

  public data class Item(
    public val __typename: String,
    val collectionItem: CollectionItem,
  )
}
