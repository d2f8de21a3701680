package app.asset.url

/**
 * A pair used for conditionally signing.
 *
 * It will contain the original source to render, and the string that's going to be signed.
 */
class UrlSourcePair(val source: String, val sourceToSign: String)
