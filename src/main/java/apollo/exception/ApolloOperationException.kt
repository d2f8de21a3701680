/*
 * Keeps the operation payload; the message is "Operation error" followed by the name.
 */
package apollo.exception

class ApolloOperationException(operationName: String, val payload: Any?) : ApolloException("Operation error $operationName")
