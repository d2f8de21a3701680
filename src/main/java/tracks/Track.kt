package tracks

/**
 * An audio, text or video track of the loaded item, as the player and the track menus show it.
 */
interface Track {
    val label: String?
    val language: String?
    val type: TrackType
}
