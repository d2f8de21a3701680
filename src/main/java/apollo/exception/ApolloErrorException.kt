/*
 * ApolloException subtype that carries only a message string.
 */
package apollo.exception

class ApolloErrorException(message: String) : ApolloException(message)
