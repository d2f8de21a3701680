package logging

/** Hands out a tagged logger, as the paywall keeps one. */
object Logs {
    fun forTag(tag: String): Logger = LoggerFactory.getLogger(tag)
}
