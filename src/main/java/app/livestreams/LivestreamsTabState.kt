/*
 * Holds the three ordered livestream lists that buildTabState produces.
 */
package app.livestreams

import model.Livestream

data class LivestreamsTabState(
    val featuredLivestreams: List<Livestream>,
    val recentLivestreams: List<Livestream>,
    val upcomingLivestreams: List<Livestream>,
)
