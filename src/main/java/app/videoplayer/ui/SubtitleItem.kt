/*
 * Pairs a subtitle title with its track, which may be null.
 */
package app.videoplayer.ui

import tracks.Track

data class SubtitleItem(
    val title: String,
    val track: Track?
)
