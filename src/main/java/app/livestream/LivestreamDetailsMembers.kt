package app.livestream

import app.livestream.countdown.PlaybackController
import app.model.Livestream
import logging.Logger

// What the details view model calls, in the forms it calls it.

/** The key that the countdown keeps a livestream under: its id. */
val Livestream.key: Int? get() = id

fun Logger.d(message: () -> Any?) = debug(message)

/** Registers the countdown of the livestream [id]: [onUntilStart] gets the seconds left until it starts. */
@Suppress("UNCHECKED_CAST")
fun PlaybackController.setTrack(id: Int, onUntilStart: suspend (Long) -> Unit) =
    setTrack(id, onUntilStart as (Long, kotlin.coroutines.Continuation<Unit>) -> Any?)
