package httpclient

/**
 * Exception thrown when the client has already been closed.
 */
internal class ClosedClientException(override val cause: Throwable? = null) : IllegalStateException("Client already closed")
