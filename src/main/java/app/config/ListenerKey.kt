package app.config

/** The keys that key listeners register under with the KeyEventDispatcher. */
enum class ListenerKey {
    UNIVERSAL_NAV;

    fun key(): String = name.lowercase()
}
