/*
 * Records a playback position with an optional id and update time.
 */
package app.model

import kotlinx.datetime.LocalDateTime

data class WatchPosition(
    val id: String? = null,
    val position: Int,
    val updatedAt: LocalDateTime? = null,
)
