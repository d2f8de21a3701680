package com.ixdetix.common.model.data

import content.Rail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A rail containing a list of guild entry points. */
@Serializable
@SerialName("GuildEntryPointRail")
data class GuildEntryPointRail(
    val title: String? = null,
    val entryPoints: List<GuildEntryPoint>,
) : Rail
