package apollo.exception

import qv.g_2

/**
 * An [ApolloException] carrying an HTTP status code, the response headers and the raw response.
 *
 * @see ApolloException
 */
class ApolloHttpException(
  val statusCode: Int,
  val headers: List<String>,
  val rawResponse: g_2?,
  message: String,
  cause: Throwable? = null
) : ApolloException(
  message = message,
  cause = cause
)
