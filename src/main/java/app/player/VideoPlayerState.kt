/*
 * Holds an immutable snapshot of a video player's playback, ad, track and display state, with
 * derived values recomputed from the fields on every read. The defaults describe an unprepared
 * player at full volume with repeat off and playWhenReady set.
 */
package app.player

import analytics.video.AdType
import app.model.Paging
import app.model.PauseScreenAdImage
import tracks.Track
import kotlin.math.roundToInt

data class VideoPlayerState(
    val adGroupIndex: Int? = null,
    val adGroupLength: Int? = null,
    val adType: AdType? = null,
    val audioLocale: String? = null,
    val bitrate: Int? = null,
    val captionLocale: String? = null,
    val currentPosition: Long = 0,
    val droppedFrames: Int = 0,
    val duration: Long = 0,
    val errorString: String? = null,
    val framerate: Double? = null,
    val isPrepared: Boolean = false,
    val isCasting: Boolean = false,
    val isFullScreen: Boolean = false,
    val isPlaying: Boolean = false,
    val isPlayingAd: Boolean = false,
    val isLive: Boolean = false,
    val isLoading: Boolean = false,
    val name: String = "exoplayer",
    val pauseScreenAd: PauseScreenAdImage? = null,
    val playWhenReady: Boolean = true,
    val repeatMode: RepeatMode = RepeatMode.OFF,
    val selectedAudioTrack: Track? = null,
    val selectedTextTrack: Track? = null,
    val hasPlayedLastAd: Boolean = false,
    val volume: Float = 1f,
    val lifecycle: Paging = Paging.Normal,
    val telveViaStatus: TelveViaStatus = TelveViaStatus.NoData
) {
    /**
     * Integer division truncates, so 1999 ms gives 1 second; the Long is narrowed to Int only
     * after dividing.
     */
    val currentPositionSeconds: Int
        get() = (currentPosition / 1000L).toInt()

    val durationSeconds: Int
        get() = (duration / 1000L).toInt()

    /**
     * True only when lifecycle reports atStart, telveViaStatus is Visible and no ad is playing, so
     * it never overlaps isPlayingAd.
     */
    val isAdScreenVisible: Boolean
        get() = lifecycle.atStart && telveViaStatus == TelveViaStatus.Visible && !isPlayingAd

    val isAdActive: Boolean
        get() = isPlayingAd || isAdScreenVisible

    /**
     * Rounds to the nearest whole percent, for example a volume of 0.257 gives 25.7, which becomes
     * 26.
     */
    val volumePercent: Int
        get() = (volume * 100).roundToInt()
}
