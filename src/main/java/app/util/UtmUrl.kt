package app.util

import android.net.Uri

// Ensures an https scheme and adds utm_source unless the URL already has one or utmSource is blank
fun String.appendUtmSource(utmSource: String) = ensureHttps().let {
    // ensureHttps runs again on the already prefixed string; it returns it unchanged.
    val uri = Uri.parse(it.ensureHttps())
    // A blank source or an existing utm_source leaves the URL unaltered.
    if ("utm_source" in uri.queryParameterNames || utmSource.isBlank()) {
        it
    } else {
        uri.buildUpon()
            .appendQueryParameter("utm_source", utmSource)
            .toString()
    }
}
