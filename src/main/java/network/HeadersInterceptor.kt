/*
 * Adds language, analytics id, request id and platform headers to every request that passes
 * through. The language is the first value of the locale controller's events flow, read by
 * blocking the OkHttp thread. The other values are read from SegmentConfig and AppConfig on each
 * intercept call.
 */
package network

import segment.SegmentConfig
import config.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.locale2.Controller
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeadersInterceptor(
    private val localeManager: Controller,
    private val segmentConfig: SegmentConfig,
    private val applicationConfig: AppConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // 1️⃣ Get the current language from the locale flow
        val acceptLanguage =
            runBlocking {
                localeManager.events()
                    .first()
            }

        // 2️⃣ Modify request headers
        val newRequest: Request =
            chain
                .request()
                .newBuilder()
                .addHeader("X-Accept-Language", acceptLanguage) // ✅ Set user language
                .addHeader("x-segment-anon-id", segmentConfig.anonymousId)
                .addHeader("x-did", segmentConfig.anonymousId)
                .addHeader("x-rid", segmentConfig.requestId)
                .addHeader("x-platform", applicationConfig.applicationType.platform)
                .build()

        return chain.proceed(newRequest)
    }
}
