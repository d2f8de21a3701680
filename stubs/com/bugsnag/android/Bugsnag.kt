/* Stand-in for the Bugsnag Android SDK (a crash-reporting service, not served for the JVM), under the names that
   app/telemetry calls, some of them the SDK's obfuscated ones. It sends nothing: started with a configuration, it
   keeps the last breadcrumbs, runs the configuration's error callbacks on each notified throwable and writes the
   reports that they let through to the Android log. */
package com.bugsnag.android

import android.content.Context
import android.util.Log

enum class BreadcrumbType { ERROR, LOG, MANUAL, NAVIGATION, PROCESS, REQUEST, STATE, USER }

/** The thread send policy. */
enum class r2_2 { ALWAYS, UNHANDLED_ONLY, NEVER }

/** An error report: the throwable and the metadata that callbacks add by section. */
class v0_2(val throwable: Throwable) {
    val metadata = mutableMapOf<String, MutableMap<String, Any?>>()

    /** addMetadata(section, values). */
    fun b(section: String, values: Map<String, *>) {
        metadata.getOrPut(section) { mutableMapOf() }.putAll(values)
    }
}

class Configuration(var apiKey: String) {
    val onErrorCallbacks = mutableListOf<(v0_2) -> Boolean>()
    var redactedKeys: Set<String> = setOf("password")
    var maxBreadcrumbs = 100
    var persistUser = false
    var sendThreads = r2_2.ALWAYS

    /** addOnError. */
    fun a(onError: (v0_2) -> Boolean) { onErrorCallbacks += onError }
    /** setRedactedKeys. */
    fun V(keys: Set<String>) { redactedKeys = keys }
    /** setApiKey. */
    fun F(key: String) { apiKey = key }
    /** setMaxBreadcrumbs. */
    fun Q(max: Int) { maxBreadcrumbs = max }
    /** setPersistUser. */
    fun T(persist: Boolean) { persistUser = persist }
    /** setSendThreads. */
    fun Y(policy: r2_2) { sendThreads = policy }

    companion object {
        /** The configuration from the app's manifest; the app sets its values after. */
        @JvmStatic
        fun load(context: Context) = Configuration("")
    }
}

object Bugsnag {
    var config: Configuration? = null
        private set
    val breadcrumbs = ArrayDeque<Pair<String, Map<String, *>>>()

    @JvmStatic
    fun start(context: Context, config: Configuration) {
        this.config = config
    }

    @JvmStatic
    fun leaveBreadcrumb(message: String, metadata: Map<String, *>, type: BreadcrumbType) {
        val max = config?.maxBreadcrumbs ?: return
        breadcrumbs.addLast(message to metadata)
        while (breadcrumbs.size > max) breadcrumbs.removeFirst()
    }

    @JvmStatic
    fun notify(throwable: Throwable) {
        val config = config ?: return
        val event = v0_2(throwable)
        if (config.onErrorCallbacks.all { it(event) }) {
            Log.e("Bugsnag", "${event.metadata}", throwable)
        }
    }
}
