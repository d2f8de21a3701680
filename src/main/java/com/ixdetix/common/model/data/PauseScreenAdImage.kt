/*
 * Holds a pause-screen ad image; both fields lack defaults, so decoding requires them.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.Serializable

@Serializable
data class PauseScreenAdImage(
    val id: String,
    val cloudinaryPath: String
)
