/*
 * Exposes URLDecoder.decode through a companion function that takes the charset by name and throws
 * UnsupportedEncodingException for an unknown name.
 */
package app.url

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class UrlDecoding {

    companion object {
        @Throws(UnsupportedEncodingException::class)
        fun decode(input: String, encoding: String): String =
            URLDecoder.decode(input, encoding)
    }
}
