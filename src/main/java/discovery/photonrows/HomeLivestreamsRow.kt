package discovery.photonrows

import app.discovery.rows.TileData
import app.model.LivestreamStatus
import dynamicui.DynamicCTA

/** The livestreams row of the project [id] (blank: all projects), live when one of [livestreams] is. */
fun PhotonLivestreamsRow(
    id: String,
    title: String,
    livestreams: List<TileData>,
    items: List<TileData>,
    onCtaClick: (DynamicCTA) -> Unit,
) = PhotonLivestreamsRow(livestreams.any { it.livestreamStatus == LivestreamStatus.LIVE }, title, id, items, onCtaClick)
