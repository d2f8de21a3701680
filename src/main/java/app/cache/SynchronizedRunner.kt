/*
 * Runs a block while holding this instance's monitor and returns its result.
 */
package app.cache

class SynchronizedRunner {
    fun <T> runLocked(block: () -> T): T {
        return synchronized(this) {
            block()
        }
    }
}
