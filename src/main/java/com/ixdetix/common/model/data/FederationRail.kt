/*
 * Defines a Rail model that kotlinx.serialization decodes.
 */
package com.ixdetix.common.model.data

import feed.Rail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName fixes the type's serial name to "FederationRail". Decoding requires id, while
 * title and subtitle may be absent.
 */
@Serializable
@SerialName("FederationRail")
data class FederationRail(
    val id: String,
    val title: String? = null,
    val subtitle: String? = null,
) : Rail
