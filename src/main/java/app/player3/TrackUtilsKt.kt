package app.player3

import tracks.LocalTrack
import tracks.Track
import tracks.TrackType
import x4.f0_2
import x4.j0_2
import x4.p0_2
import x4.s0_2

/**
 * Keeps group order, then track order within each group; returns an empty list when nothing
 * matches.
 */
fun s0_2.tracksOfType(type: TrackType): List<Track> {
    val result = mutableListOf<Track>()
    for (i in 0 until a().size) {
        val group = a()[i].a()
        for (j in 0 until group.a) {
            val track = group.trackAt(j)
            if (track.type == type) {
                result += track
            }
        }
    }
    return result
}

// Only the inner loop stops at a match, so a later selected group overrides an earlier one.
fun s0_2.firstTrackOfType(type: TrackType): Track? {
    var result: Track? = null
    for (group in a()) {
        // Null groups are skipped rather than ending the search.
        if (group == null) continue
        for (i in 0 until group.a) {
            if (group.f()) {
                val track = group.a().trackAt(i)
                if (track.type == type) {
                    result = track
                    break
                }
            }
        }
    }
    return result
}

fun p0_2.trackAt(index: Int): Track {
    with(a(index)) {
        // Track type 1 is audio, 3 is text, everything else is treated as video.
        val type = when (f0_2.k(m)) {
            1 -> TrackType.Audio
            3 -> TrackType.Text
            else -> TrackType.Video
        }
        // The receiver is passed along with the track, so the result keeps a reference to it.
        return LocalTrack(b, d, type, this@trackAt)
    }
}

fun j0_2.runWhenReady(block: () -> Unit) {
    p(object : j0_2.d_2 {
        override fun P(playbackState: Int) {
            // The superclass handler still runs for every state, not only the ready one.
            super.P(playbackState)
            // 3 is the ready playback state
            if (playbackState == 3) {
                block()
                this@runWhenReady.F(this)
            }
        }
    })
}
