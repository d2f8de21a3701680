package analytics.video

/** The quality that the video events report for a picture of this size, e.g. "1080p". */
fun videoQuality(width: Int, height: Int): String = "${minOf(width, height)}p"
