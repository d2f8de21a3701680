/*
 * Stops a launch after a delay unless it is cancelled first. schedule records one pending runnable
 * per token under a lock and hands it to the scheduler, and cancel takes it out of the map and
 * cancels it with the scheduler.
 */
package scheduling

import launch.LaunchToken
import launch.Launcher
import runner.RunnableScheduler
import java.util.concurrent.TimeUnit

class DelayedLauncher(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: Launcher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    private val pendingTasks = mutableMapOf<LaunchToken, Runnable>()

    // Stops the launched work for the token with reason 3 once the timeout has elapsed.
    fun schedule(token: LaunchToken) {
        val runnable: Runnable = object : Runnable {
            override fun run() {
                synchronized(lock) {
                    // A later schedule for the same token replaces the entry, so an older runnable
                    // that fires removes the entry only if it is still the current one.
                    if (pendingTasks[token] === this) {
                        pendingTasks.remove(token)
                    }
                }
                launcher.stop(token, 3)
            }
        }

        synchronized(lock) {
            pendingTasks[token] = runnable
        }

        runnableScheduler.scheduleWithDelay(timeoutMillis, runnable)
    }

    fun cancel(token: LaunchToken) {
        val runnable: Runnable?

        synchronized(lock) {
            runnable = pendingTasks.remove(token)
        }

        runnable?.let { runnableScheduler.cancel(it) }
    }
}
