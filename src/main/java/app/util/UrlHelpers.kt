package app.util

private const val DEFAULT_PATH = "angel-app/assets/default/empty_pixel"

/**
 * A null url falls back to the default path. Slashes become colons, so "a/b" gives "a:b".
 */
fun sanitizeKey(url: String?): String = (url ?: DEFAULT_PATH).replace('/', ':')

fun String.ensureHttps() = if (startsWith("http")) this else "https://$this"
