/*
 * Runs the DNS health check with a logger that captures breadcrumbs into a queue, then checks the
 * report it leaves. The test waits on the queue with a timeout, so the check may deliver its
 * breadcrumb from another thread.
 */
package app.diagnostics

import app.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DnsHealthCheckTest {
    @Test
    fun theReportNamesEveryServiceHostAndGoesToTheBreadcrumbs() {
        // The capacity is one, so add throws if a second breadcrumb arrives before the first is
        // taken.
        val crumbs = ArrayBlockingQueue<Pair<String, Map<String, *>>>(1)
        val crashReporter = object : Logger {
            override fun log(apiKey: String) = Unit

            override fun leaveBreadcrumb(crumb: String, metadata: Map<String, *>) {
                crumbs.add(crumb to metadata)
            }

            override fun recordException(throwable: Throwable) = Unit
        }

        DnsHealthCheck(crashReporter).runCheck()

        // Waits up to 60 seconds. On timeout, poll returns null and the !! fails the test.
        val (crumb, metadata) = crumbs.poll(60, TimeUnit.SECONDS)!!
        assertEquals("DNSHealthCheck", crumb)
        // The report arrives as one string, and empty lines are dropped before its host lines are
        // counted.
        val lines = (metadata["report"] as String).lines().filter { it.isNotEmpty() }
        assertEquals(11, lines.size)
        // Each line starts with a host name and a colon, and the first and last lines pin down
        // which hosts open and close the report.
        assertTrue(lines.first().startsWith("mediaapp.example: "))
        assertTrue(lines.last().startsWith("cdn.optimizely.com: "))
    }
}
