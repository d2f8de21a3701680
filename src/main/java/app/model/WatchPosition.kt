package app.model

import du.j_2

/**
 * Only position is required; id and updatedAt default to null when omitted.
 */
data class WatchPosition(
    val id: String? = null,
    val position: Int,
    val updatedAt: j_2? = null,
)
