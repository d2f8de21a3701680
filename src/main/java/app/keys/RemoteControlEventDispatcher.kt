package app.keys

/** The key dispatcher under the name that its logger and some view models give it. */
typealias RemoteControlEventDispatcher = KeyEventDispatcher
