package app.model

/** A reaction to a moment of a video: when it was given (seconds into the video), the moment and the video. */
data class TextWithIcon(
    val count: Int,
    val url: String,
    val icon: String,
)
