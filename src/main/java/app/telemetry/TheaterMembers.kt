package app.telemetry

/** The logger factory under the package the theater's view model imports it from. */
typealias LoggerFactory = logging.LoggerFactory
