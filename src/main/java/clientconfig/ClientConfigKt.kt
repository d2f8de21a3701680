package clientconfig

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.network.http.DefaultHttpEngine
import com.apollographql.apollo.network.ws.DefaultWebSocketEngine
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * Passes one client to both the HTTP and the WebSocket engine, then returns the receiver for chaining.
 */
public fun ApolloClient.Builder.configureOkHttp(okHttpClient: OkHttpClient): ApolloClient.Builder {
    httpEngine(DefaultHttpEngine(okHttpClient))
    webSocketEngine(DefaultWebSocketEngine(okHttpClient))
    return this
}

internal fun List<HttpHeader>.toHeaders(): Headers {
    val builder = Headers.Builder()

    forEach {
        builder.add(it.name, it.value)
    }

    return builder.build()
}
