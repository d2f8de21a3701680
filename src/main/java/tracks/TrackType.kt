/*
 * Closed set of three track kinds: audio, text and video.
 */
package tracks

sealed class TrackType {
    object Audio : TrackType()
    object Text : TrackType()
    object Video : TrackType()
}
