/*
 * Maps a player item to the monitoring service's video data and renders that data as a one-line
 * log text.
 */
package mux.stats

import app.player.VideoContent
import com.mux.stats.sdk.core.model.CustomerVideoData

/**
 * The item's data as the monitoring service reports it with each view.
 */
fun VideoContent.toMuxData() = CustomerVideoData().apply {
    videoId = contentId
    // With no episode title, the series title stands as the title.
    videoTitle = episodeTitle ?: seriesTitle
    videoSeries = seriesTitle
    videoContentType = contentType
    videoDuration = videoDurationMillis
    videoIsLive = isLiveStream
    videoSourceUrl = sourceUrl
}

fun CustomerVideoData.buildMuxContentInfo() =
    "Mux video data: id=$videoId, title=$videoTitle, series=$videoSeries, type=$videoContentType, " +
        "duration=$videoDuration ms, live=$videoIsLive"
