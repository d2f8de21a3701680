/*
 * Holds one search result for kotlinx serialization; every field has a default, so missing keys
 * decode as zero or null.
 */
package com.ixdetix.common.search

import kotlinx.serialization.Serializable

/**
 * landscapePosterURl and guid alone are var, so they can be changed after decoding.
 */
@Serializable
data class Hits(
    val version: Int = 0,
    val type: String? = null,
    val id: String? = null,
    val name: String? = null,
    val projectName: String? = null,
    val description: String? = null,
    val thumbnailUrl: String? = null,
    val projectPoster: String? = null,
    val projectThumbnailurl: String? = null,
    val theaterSlug: String? = null,
    var landscapePosterURl: String? = null,
    var guid: String? = null,
)
