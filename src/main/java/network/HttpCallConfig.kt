/*
 * Describes one HTTP call: its URL parts, method, headers, query and body text.
 */
package network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

data class HttpCallConfig(
    val domain: String? = "",
    val path: String? = "",
    val fullUrl: String? = "",
    val method: HttpMethod,
    val headers: Map<HeaderName, String> = defaultHeaders(),
    var urlQuery: Map<String, String>? = null,
) {
    var resolvedBase: String? = null

    fun toUrl(): HttpUrl = if (!fullUrl.isNullOrBlank()) {
        fullUrl.toHttpUrl()
    } else {
        "$domain/$path".toHttpUrl()
    }
}
