package apollo.exception

/**
 * The base type for the Apollo exceptions.
 */
abstract class ApolloException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
