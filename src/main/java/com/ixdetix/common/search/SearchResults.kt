/*
 * Wraps a list of Hits; an absent hits key decodes as an empty list.
 */
package com.ixdetix.common.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchResults(
    val hits: List<Hits> = emptyList(),
)
