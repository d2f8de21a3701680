package app.model

/**
 * Toast content: an icon and a message, shown for the given duration.
 */
public data class BasicToastData(
    public val icon: String = "",
    public val message: String = "",
    public val duration: ToastDuration = ToastDuration.LENGTH_SHORT,
) : AttributionInfo
