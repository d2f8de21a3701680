package clientconfig

import cv.t_2
import mg.b_2
import og.d_2
import okhttp3.OkHttpClient

/**
 * Passes one client to both m and o, then returns the receiver for chaining.
 */
public fun b_2.a_2.configureOkHttp(okHttpClient: OkHttpClient): b_2.a_2 {
    m(ch.a_2(okHttpClient))
    o(dh.a_2(okHttpClient))
    return this
}

internal fun List<d_2>.toHeaders(): t_2 {
    val builder = t_2.a_2()

    forEach {
        builder.a(it.a(), it.b())
    }

    return builder.e()
}
