package network

import app.graphql4.AssetFlowCollector

/** Makes a plain HTTP call and gives its body, or the error that ended it. */
interface ApiService {
    fun execute(callConfig: HttpCallConfig): AssetFlowCollector<String>

    /** The same call as [execute], under the name that the experiment updater uses. */
    fun fetch(callConfig: HttpCallConfig): AssetFlowCollector<String> = execute(callConfig)
}

enum class HttpMethod { GET, POST, PUT, DELETE }

enum class HeaderName(val value: String) {
    CONTENT_TYPE("Content-Type"),
    ACCEPT("Accept"),
}

/** JSON in and out. */
fun defaultHeaders(): Map<HeaderName, String> =
    mapOf(HeaderName.CONTENT_TYPE to "application/json", HeaderName.ACCEPT to "application/json")
