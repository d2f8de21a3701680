package mappers

import app.model.Watchable

/** The torch that the questionnaire loads is a watchable as it stands. */
fun Watchable.toWatchable(): Watchable = this
