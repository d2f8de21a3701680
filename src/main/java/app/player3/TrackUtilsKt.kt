/*
 * Builds app Track values from media3 track groups and defers work until a Player is ready.
 * trackAt classes one format by its MIME type. tracksOfType walks every group through it, while
 * firstTrackOfType walks only selected groups.
 */
package app.player3

import tracks.LocalTrack
import tracks.Track
import tracks.TrackType
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks

fun Tracks.tracksOfType(type: TrackType): List<Track> {
    val result = mutableListOf<Track>()
    for (i in 0 until groups.size) {
        val group = groups[i].mediaTrackGroup
        for (j in 0 until group.length) {
            val track = group.trackAt(j)
            if (track.type == type) {
                result += track
            }
        }
    }
    return result
}

// The search stops at the first match, so an earlier selected group takes precedence over a later one.
fun Tracks.firstTrackOfType(type: TrackType): Track? {
    var result: Track? = null
    for (group in groups) {
        if (group == null) continue
        for (i in 0 until group.length) {
            if (group.isSelected) {
                val track = group.mediaTrackGroup.trackAt(i)
                if (track.type == type) {
                    return track
                }
            }
        }
    }
    // Reached only when no selected group holds a track of the type, so the result is null.
    return result
}

fun TrackGroup.trackAt(index: Int): Track {
    with(getFormat(index)) {
        // Track type 1 is audio, 3 is text, everything else is treated as video.
        val type = when (MimeTypes.getTrackType(sampleMimeType)) {
            1 -> TrackType.Audio
            3 -> TrackType.Text
            else -> TrackType.Video
        }
        // The Track keeps the whole group, not the format index.
        return LocalTrack(label, language, type, this@trackAt)
    }
}

fun Player.runWhenReady(block: () -> Unit) {
    addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            // 3 is the ready playback state
            if (playbackState == 3) {
                // The callback fires only on state changes, so if the player is already ready,
                // block waits for its next change to ready; the listener then removes itself so
                // block runs once.
                block()
                this@runWhenReady.removeListener(this)
            }
        }
    })
}
