/*
 * Serializable count of torches for one TorchCategory, with the total defaulting to zero.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.Serializable

@Serializable
data class GuildTorchesSelection(
    val category: TorchCategory,
    val totalTorches: Int = 0,
)
