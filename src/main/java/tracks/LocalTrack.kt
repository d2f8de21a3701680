package tracks

import x4.p0_2

/**
 * Track backed by a track group; label and language may be null.
 */
internal data class LocalTrack(
    override val label: String?,
    override val language: String?,
    override val type: TrackType,
    val trackGroup: p0_2,
) : Track
