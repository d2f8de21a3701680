// Stand-in for the Optimizely Android SDK's OptimizelyManager and OptimizelyClient (an Android library that is not
// served): the builder keeps the SDK key and intervals; initialize builds the client from the datafile it is given,
// and the client hands each decision on to Optimizely's Java SDK (core-api), which is served.
package com.optimizely.ab.android.sdk

import android.content.Context
import com.optimizely.ab.Optimizely
import com.optimizely.ab.OptimizelyUserContext
import com.optimizely.ab.event.NoopEventHandler
import java.util.concurrent.TimeUnit

class OptimizelyManager private constructor(val sdkKey: String?) {

    /** A client over [datafile]; a datafile that does not parse gives a client that decides every feature off. */
    fun initialize(context: Context, datafile: String?, returnInMainThread: Boolean, updateConfigOnNewDatafile: Boolean): OptimizelyClient =
        OptimizelyClient(Optimizely.builder().withDatafile(datafile).withEventHandler(NoopEventHandler()).build())

    class Builder {
        private var sdkKey: String? = null

        fun withSDKKey(sdkKey: String?) = apply { this.sdkKey = sdkKey }

        fun withEventDispatchInterval(interval: Long, timeUnit: TimeUnit) = this

        fun withDatafileDownloadInterval(interval: Long, timeUnit: TimeUnit) = this

        fun build(context: Context) = OptimizelyManager(sdkKey)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class OptimizelyClient(private val optimizely: Optimizely) {
    fun createUserContext(userId: String, attributes: Map<String, Any?>): OptimizelyUserContext? =
        optimizely.createUserContext(userId, attributes)

    fun isFeatureEnabled(featureKey: String, userId: String, attributes: Map<String, Any?>): Boolean =
        optimizely.isFeatureEnabled(featureKey, userId, attributes)
}
