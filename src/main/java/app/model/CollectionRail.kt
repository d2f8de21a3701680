/*
 * Serializable rail with an id, optional title and items, typed as CollectionContent.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class CollectionRail(
    val id: String,
    val title: String? = null,
    val items: List<CollectionItem>
) : CollectionContent
