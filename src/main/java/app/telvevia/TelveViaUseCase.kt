package app.telvevia

/** The end-of-asset screen's data for a theater's content, under the name that its view model takes. */
typealias TelveViaUseCase = app.callbacks.Invoker
