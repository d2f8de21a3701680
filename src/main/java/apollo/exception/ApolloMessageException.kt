/*
 * ApolloException variant with only a message and no extra fields.
 */
package apollo.exception

class ApolloMessageException(message: String) : ApolloException(message)
