/*
 * Exposes URLEncoder.encode through a companion function that takes the charset by name.
 */
package app.url

import java.net.URLEncoder

class UrlEncoding {

    companion object {
        fun encode(input: String, encoding: String): String =
            URLEncoder.encode(input, encoding)
    }
}
