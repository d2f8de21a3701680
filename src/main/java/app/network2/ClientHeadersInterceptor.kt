/*
 * Stamps every outgoing OkHttp request with the Apollo client name and version headers, replacing
 * any existing values, then passes it down the chain.
 */
package app.network2

import config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

class ClientHeadersInterceptor(private val applicationConfig: AppConfig) : Interceptor {
  override fun intercept(
    chain: Interceptor.Chain
  ): Response =
    chain.proceed(
      chain
        .request()
        .newBuilder()
        .header("apollographql-client-name", applicationConfig.authConfig.clientName())
        .header("apollographql-client-version", applicationConfig.versionName)
        .build()
    )
}
