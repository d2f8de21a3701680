package app.theater.rows

/** The views counter's state, under the name the theater's view model gives it. */
typealias ViewCounterState = rows.ViewCounterStatus
