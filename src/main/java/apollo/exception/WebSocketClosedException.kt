/*
 * Records the WebSocket close code and reason and formats both into the message.
 */
package apollo.exception

class WebSocketClosedException(
  val closeCode: Int,
  val reason: String? = null,
  cause: Throwable? = null
) : ApolloException("WebSocket Closed code='$closeCode' reason='$reason'", cause)
