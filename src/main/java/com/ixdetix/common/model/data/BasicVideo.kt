/*
 * Serializable video entry: sourceUrl is required, while title and thumbnailUrl default to null.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.Serializable

@Serializable
data class BasicVideo(
  val title: String? = null,
  val thumbnailUrl: String? = null,
  val sourceUrl: String,
)
