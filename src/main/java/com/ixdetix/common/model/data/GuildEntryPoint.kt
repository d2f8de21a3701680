/*
 * Serializable model pairing a TorchCategory with an optional title and thumbnail URL.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.Serializable

@Serializable
data class GuildEntryPoint(
    val category: TorchCategory,
    val title: String? = null,
    val thumbnailUrl: String? = null,
)
