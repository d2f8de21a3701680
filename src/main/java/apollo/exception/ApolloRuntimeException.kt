/*
 * Concrete ApolloException that passes the optional message and cause straight through.
 */
package apollo.exception

class ApolloRuntimeException(message: String? = null, cause: Throwable? = null) : ApolloException(message, cause)
