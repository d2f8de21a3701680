package app.keys

/** What a focus controller hands the key dispatcher: its own key handling, or a callback in its place. */
sealed interface CustomEventListener {
    data object None : CustomEventListener
    class CustomEventCallback(val callback: (RemoteKey) -> Boolean) : CustomEventListener
}
