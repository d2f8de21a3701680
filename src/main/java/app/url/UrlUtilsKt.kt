/*
 * Holds string helpers for URLs: finding a 'v' right before a digit, testing for an http or https
 * prefix, collapsing repeated slashes, and encoding a component.
 */
package app.url

@JvmField
val HEX_DIGITS = "0123456789abcdef".toCharArray()

// True if a 'v' is directly followed by a digit
fun String.hasVersionNumber(): Boolean {
    var hasV = false
    for (char in this) {
        // Any character other than 'v' or a digit resets the flag, so "v1" and "vv2" match but
        // "v.1" does not.
        if (char == 'v') hasV = true
        else if (char.isDigit() && hasV) return true
        else hasV = false
    }
    return false
}

fun String.isHttpUrl(): Boolean =
    this.startsWith("https:/", true) || this.startsWith("http:/", true)

fun String.normalizeUrlSeparators(): String {
    val result = StringBuilder()
    var hasProtocol = false
    var lastNonSlashCharWasSlash = false

    for (char in this) {
        when (char) {
            ':' -> {
                hasProtocol = true
                result.append(char)
            }
            '/' -> {
                // If we've found the protocol separator, we should preserve one more slash
                if (hasProtocol) {
                    result.append(char)
                    hasProtocol = false
                    lastNonSlashCharWasSlash = false
                } else if (!lastNonSlashCharWasSlash) {
                    result.append(char)
                    lastNonSlashCharWasSlash = true
                }
            }
            else -> {
                lastNonSlashCharWasSlash = false
                hasProtocol = false
                result.append(char)
            }
        }
    }

    return result.toString()
}

fun String.encodeUrlComponent(): String = UrlEncoding.encode(this, "UTF-8")
    .replace("%2F", "/")
    .replace("%3A", ":")
    .replace("+", "%20")

@JvmField
val UPPERCASE_REGEX = Regex("[A-Z]")
