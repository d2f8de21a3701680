/*
 * Serializable rail with an id, optional title and collection items, tagged "CollectionRail" for
 * polymorphic decoding.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import rails.Rail

@Serializable
@SerialName("CollectionRail")
data class CollectionRail(
    val id: String,
    val title: String? = null,
    val items: List<CollectionItem>,
) : Rail
