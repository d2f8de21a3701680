/*
 * Converts a raw variable map into QRCodeOverlayData by reading four fixed keys, each turned into
 * a string.
 */
package app.experiments

object QrCodeOverlayMapper {
    fun fromMap(data: Map<String, Any?>): QRCodeOverlayData {
        return parseOverlayData(data)
    }

    private fun parseOverlayData(data: Map<String, Any?>): QRCodeOverlayData {
        return QRCodeOverlayData(
            title = parseString(data["title"]),
            subtitle = parseString(data["subtitle"]),
            qrCodeUrl = parseString(data["qrCodeUrl"]),
            bgColor = parseString(data["bgColor"]),
        )
    }

    private fun parseString(value: Any?): String {
        // Null or missing values become an empty string, and a non-string value makes the cast
        // throw.
        return value as String? ?: ""
    }
}
