package app.livestream.countdown

import logging.Logger

/** A countdown trace, logged at debug level. */
internal fun Logger.log(message: () -> Any?) = debug(message)
