package app.logs

/** The logger factory under the package that these classes import. */
typealias LoggerFactory = logging.LoggerFactory
