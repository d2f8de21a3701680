package app.encoding

fun Int.isUnreservedChar() = this in 97..122 || // a-z
        this in 65..90 || // A-Z
        this in 48..57 || // 0-9
        this == 45 || // -
        this == 46 || // .
        this == 95 || // _
        this == 126 // ~

fun Int.percentEncodeByte(): String {
    val hex = this.toString(16).uppercase()
    // Pads single digits: 10 gives "A", emitted as "%0A".
    return "%${if (hex.length == 1) "0$hex" else hex}"
}

/**
 * Percent-encodes reserved characters in a string according to RFC 3986
 * @return A new string with characters percent-encoded as needed
 */
@Suppress("unused")
actual fun String.percentEncode(): String {
    val result = StringBuilder()
    // Kotlin's toByteArray uses UTF-8, so "é" becomes two escapes, "%C3%A9".
    this.toByteArray().forEach { byte ->
        val byteInt = byte.toInt() and 0xFF

        if (byteInt.isUnreservedChar()){
            result.append(byteInt.toChar())
        } else {
            result.append(byteInt.percentEncodeByte())
        }
    }
    return result.toString()
}
