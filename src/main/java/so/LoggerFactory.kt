package so

/** The loggers' factory under the package that the emotes view model imports. */
typealias LoggerFactory = logging.LoggerFactory
