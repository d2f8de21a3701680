/*
 * Provides wall-clock milliseconds wherever a () -> Long time function is expected.
 */
package app.talsator.ui

internal object CurrentTimeMillisProvider : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
