package app.network2

// Supplies a log message on demand.
internal class SixthMessageLogLambda(private val message: String) : () -> String {
  /**
   * Returns the same string, fixed at construction, on every call.
   */
  override fun invoke(): String = message
}
