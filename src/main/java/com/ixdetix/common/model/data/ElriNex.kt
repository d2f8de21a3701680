/*
 * Pairs an id and an optional banner with collection items, typed as a Rail.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import rail.Rail

/**
 * The serial name is fixed, and items is empty when the input lacks it.
 */
@Serializable
@SerialName("ElriNex")
data class ElriNex(
    val id: String,
    val bannerMetadata: BannerMetadata?,
    val items: List<CollectionItem> = emptyList(),
) : Rail
