/*
 * Resolves a fixed list of host names on the IO dispatcher and builds a text report with one line
 * per host. The report goes to the injected logger as a breadcrumb and to a debug log. runCheck
 * returns at once, and the report is produced later by the launched coroutine.
 */
package app.diagnostics

import app.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.InetAddress
import java.net.UnknownHostException

class DnsHealthCheck(private val crashReporter: Logger) : HealthCheck {

    private val domains = listOf(
        "mediaapp.example",
        "mediaco.example",
        "content.mediaco.example",
        "media.mediaco.example",
        "api.mediaco.example",
        "images.mediaco.example",
        "adverts.mediaco.example",
        "auth.mediaapp.example",
        "optimizely.com",
        "logx.optimizely.com",
        "cdn.optimizely.com",
    )

    // Resolves every domain and reports the addresses found, one line per domain
    override fun runCheck() {
        CoroutineScope(Dispatchers.IO).launch {
            val msg = buildString {
                domains.onEach { host ->
                    val ips = try {
                        // Addresses are joined with ", ". An empty lookup result joins to a blank
                        // string, which becomes "no addresses".
                        InetAddress.getAllByName(host).joinToString { it.hostAddress ?: "" }.takeUnless { it.isBlank() }
                            ?: "no addresses"
                    } catch (e: UnknownHostException) {
                        "unknown host"
                    }
                    append("$host: $ips")
                    appendLine()
                }
            }

            crashReporter.leaveBreadcrumb("DNSHealthCheck", mapOf("report" to msg))
            logger.debug { msg }
        }
    }

    companion object {
        /**
         * Used only for the debug copy of the report, separately from the injected crashReporter.
         */
        val logger = logging.LoggerFactory.getLogger("DNSHealthCheck")
    }
}
