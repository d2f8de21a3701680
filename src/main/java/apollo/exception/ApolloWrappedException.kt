package apollo.exception

/**
 * An [ApolloException] that wraps an arbitrary value, used as the cause when it is a [Throwable].
 */
class ApolloWrappedException(
  message: String? = null,
  val wrapped: Any? = null
) : ApolloException(message, wrapped as? Throwable)
