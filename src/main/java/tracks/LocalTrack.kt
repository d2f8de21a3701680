/*
 * A Track that also carries the media3 TrackGroup it belongs to.
 */
package tracks

import androidx.media3.common.TrackGroup

internal data class LocalTrack(
    override val label: String?,
    override val language: String?,
    override val type: TrackType,
    val trackGroup: TrackGroup,
) : Track
