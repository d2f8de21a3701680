package app.logger

/** The loggers' factory, as the auth use case names it. */
typealias LoggerFactory = logging.LoggerFactory
