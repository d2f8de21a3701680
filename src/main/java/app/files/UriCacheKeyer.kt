package app.files

import android.content.ContentResolver
import android.net.Uri
import app.files.KeyFunction

/**
 * A key cacher for Uris that appends the android configuration key to support android resources.
 */
class UriCacheKeyer : KeyFunction<Uri> {

    override fun cacheKey(value: Uri, context: KeyContext): String {
        return buildCacheKey(value, context)
    }

    fun buildCacheKey(uri: Uri, context: KeyContext): String {
        // Resource URIs can resolve to different files per device configuration, so the
        // configuration key keeps those cache entries apart. Other schemes are keyed by the URI
        // alone.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            uri.toString() + "-" + ConfigUtils.configKey(context.context.resources.configuration)
        } else {
            uri.toString()
        }
    }
}
