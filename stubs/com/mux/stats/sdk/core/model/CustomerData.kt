/* Stand-in for the Mux Data SDK's customer data (the Mux monitoring service is not served): what is reported
   with each view, kept as given. */
package com.mux.stats.sdk.core.model

/** Mux's player, video, view and custom data of one monitored view. */
class CustomerData(
    var customerPlayerData: CustomerPlayerData,
    var customerVideoData: CustomerVideoData,
    var customerViewData: CustomerViewData,
    var customData: CustomData,
)

class CustomerPlayerData {
    var environmentKey: String? = null; private set
    var subPropertyId: String? = null; private set
    var playerVersion: String? = null; private set
    var viewSessionId: String? = null; private set

    fun setEnvironmentKey(value: String?) { environmentKey = value }
    fun setSubPropertyId(value: String?) { subPropertyId = value }
    fun setPlayerVersion(value: String?) { playerVersion = value }
    fun setViewSessionId(value: String?) { viewSessionId = value }

    // The obfuscated names that mux/stats/MuxStatsManager calls.
    fun y(value: String?) = setEnvironmentKey(value)
    fun z(value: String?) = setSubPropertyId(value)
    fun A(value: String?) = setPlayerVersion(value)
    fun B(value: String?) = setViewSessionId(value)
}

class CustomerVideoData {
    var videoId: String? = null
    var videoTitle: String? = null
    var videoSeries: String? = null
    var videoContentType: String? = null
    var videoDuration: Long? = null
    var videoIsLive: Boolean? = null
    var videoSourceUrl: String? = null
}

class CustomerViewData {
    var viewTitle: String? = null; private set

    fun setViewTitle(value: String?) { viewTitle = value }
    fun s(value: String?) = setViewTitle(value)
}

class CustomData {
    var customData1: String? = null; private set

    fun setCustomData1(value: String?) { customData1 = value }
    fun y(value: String?) = setCustomData1(value)
}
