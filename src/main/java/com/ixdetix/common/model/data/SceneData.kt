/*
 * Holds one scene's display and playback-range data.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys still decode; -1 marks an unset index or time.
 */
@Serializable
data class SceneData(
    val index: Int = -1,
    val id: String = "",
    val title: String = "",
    val thumbnail: String = "",
    val startTime: Int = -1,
    val endTime: Int = -1,
    val favorite: Boolean = false,
    val myReactionCount: Int = 0
)
