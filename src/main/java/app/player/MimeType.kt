package app.player

/**
 * The stream format of an item.
 */
enum class MimeType {
    HLS
}
