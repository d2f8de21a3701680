package app.keys

/**
 * Each remote key is its own object; the interface itself declares no members.
 * Equality, hash code and the name given by toString (the simple name) come from the data objects.
 * PlayPause is a separate key: it never equals Play or Pause.
 */
sealed interface RemoteKey {
    data object Back : RemoteKey
    data object Down : RemoteKey
    data object FastForward : RemoteKey
    data object Left : RemoteKey
    data object Menu : RemoteKey
    data object Pause : RemoteKey
    data object Play : RemoteKey
    data object PlayPause : RemoteKey
    data object Rewind : RemoteKey
    data object Right : RemoteKey
    data object Select : RemoteKey
    data object Up : RemoteKey
}
