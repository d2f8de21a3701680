/*
 * Serializable pair of optional icon and text strings, each null when omitted.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.Serializable

@Serializable
data class StringWithIcon(
    val icon: String? = null,
    val text: String? = null,
)
