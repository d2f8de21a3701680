/*
 * Holds an asset configuration that can be read from serialized data. Every field has a default,
 * so input missing any key still decodes.
 */
package com.ixdetix.common.asset

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssetConfig(
    val version: Int = 0,
    val updated: String = "",
    val locale: String = "",
    @SerialName("base_url") val baseUrl: String = "",
    val assets: Map<String, String> = emptyMap(),
) {
    /**
     * Reads the map directly, so a missing key returns null.
     */
    fun getAsset(key: String): String? = assets[key]
}
