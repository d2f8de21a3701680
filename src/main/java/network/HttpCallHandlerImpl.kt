/*
 * Turns an HttpCallConfig into a synchronous OkHttp call and wraps the outcome in an
 * AssetFlowCollector. execute builds the URL and query, then dispatches on the method. Each verb
 * helper builds a Request with the config's headers and, for POST and PUT, the resolvedBase JSON
 * body. It runs the request on the calling thread and hands the Response to handleResponse, which
 * reads and closes the body and returns Success or ErrorResult.
 */
package network

import app.graphql4.AssetFlowCollector
import logging.LoggerFactory
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class HttpCallHandlerImpl(
    private val client: OkHttpClient
) : ApiService {

    override fun execute(callConfig: HttpCallConfig): AssetFlowCollector<String> {
        val urlBuilder = callConfig.toUrl().newBuilder()

        callConfig.urlQuery?.takeIf { it.isNotEmpty() }?.let {
            for ((key, value) in it) {
                urlBuilder.addQueryParameter(key, value)
            }
        }

        return when (callConfig.method) {
            HttpMethod.GET -> get(urlBuilder, callConfig)
            HttpMethod.POST -> post(urlBuilder, callConfig)
            HttpMethod.PUT -> put(urlBuilder, callConfig)
            HttpMethod.DELETE -> delete(urlBuilder, callConfig)
        }
    }

    private fun toHeaders(callConfig: HttpCallConfig): Headers.Builder =
        Headers.Builder().apply {
            for ((key, value) in callConfig.headers) {
                add(key.value, value)
            }
        }

    private fun delete(urlBuilder: HttpUrl.Builder, callConfig: HttpCallConfig): AssetFlowCollector<String> {
        val request = buildDeleteRequest(urlBuilder, callConfig)
        // execute() blocks until the response arrives and does not catch IOException here, so
        // network failures propagate to the caller instead of becoming ErrorResult.
        return handleResponse(client.newCall(request).execute())
    }

    private fun get(urlBuilder: HttpUrl.Builder, callConfig: HttpCallConfig): AssetFlowCollector<String> {
        val request = buildGetRequest(urlBuilder, callConfig)
        return handleResponse(client.newCall(request).execute())
    }

    private fun post(urlBuilder: HttpUrl.Builder, callConfig: HttpCallConfig): AssetFlowCollector<String> {
        val request = buildPostRequest(urlBuilder, callConfig)
        return handleResponse(client.newCall(request).execute())
    }

    private fun put(urlBuilder: HttpUrl.Builder, callConfig: HttpCallConfig): AssetFlowCollector<String> {
        val request = buildPutRequest(urlBuilder, callConfig)
        return handleResponse(client.newCall(request).execute())
    }

    // Request builders

    private fun buildDeleteRequest(urlBuilder: HttpUrl.Builder, callConfig: HttpCallConfig): Request {
        return Request.Builder()
            .url(urlBuilder.build())
            .delete()
            .headers(toHeaders(callConfig).build())
            .build()
    }

    private fun buildGetRequest(urlBuilder: HttpUrl.Builder, callConfig: HttpCallConfig): Request {
        return Request.Builder()
            .url(urlBuilder.build())
            .get()
            .headers(toHeaders(callConfig).build())
            .build()
    }

    private fun buildPostRequest(urlBuilder: HttpUrl.Builder, callConfig: HttpCallConfig): Request {
        return Request.Builder()
            .url(urlBuilder.build())
            .post(buildRequestBody(callConfig))
            .headers(toHeaders(callConfig).build())
            .build()
    }

    private fun buildPutRequest(urlBuilder: HttpUrl.Builder, callConfig: HttpCallConfig): Request {
        return Request.Builder()
            .url(urlBuilder.build())
            .put(buildRequestBody(callConfig))
            .headers(toHeaders(callConfig).build())
            .build()
    }

    /**
     * A null resolvedBase yields an empty application/json body, so POST and PUT always send a
     * body.
     */
    private fun buildRequestBody(callConfig: HttpCallConfig): RequestBody {
        val body = callConfig.resolvedBase ?: ""
        return body.toRequestBody("application/json".toMediaType())
    }

    // Response handler

    private fun handleResponse(response: Response): AssetFlowCollector<String> {
        // isSuccessful covers codes 200 to 299; any other code that reaches here takes the error
        // branch.
        return if (response.isSuccessful) {
            // string() reads the whole body into memory and can be consumed only once; a missing
            // body becomes an empty Success payload.
            val body = response.body?.string()
            response.body?.close()
            logger.info { body ?: "remote request success" }
            AssetFlowCollector.Success(body ?: "")
        } else {
            val body = response.body?.string()
            response.body?.close()
            val msg = response.message
            // Only codes of 500 and above are logged; 4xx results are returned without a log line.
            if (response.code >= 500) {
                logger.error { "response code:: ${response.code}  error:: $body  message:: $msg" }
            }
            response.close()
            AssetFlowCollector.ErrorResult(Exception("$body :: $msg\""))
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger("HttpCallHandlerImpl")
    }
}
