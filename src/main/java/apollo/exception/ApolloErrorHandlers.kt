/*
 * Process-wide mutable throwable handler; the default prints a note and the stack trace.
 */
package apollo.exception

private val DEFAULT_HANDLER: (t: Throwable) -> Unit = {
  println("Apollo: unhandled exception")
  it.printStackTrace()
}

var handler: (t: Throwable) -> Unit = DEFAULT_HANDLER
