/*
 * Serializable, mutable holder for a search query, a filter string and an optional-filter list.
 */
package com.ixdetix.networking.capability.api.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchInput(
  var query: String,
  var filters: String? = "",
  var optionalFilters: List<String>? = listOf()
)
