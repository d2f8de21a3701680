package app.network2

/** Supplies an already built log message when the logger asks for it. */
class SummaryLogMessage(private val message: String) : () -> String {
    /**
     * Returns the same stored string on every call and recomputes nothing.
     */
    override operator fun invoke(): String = message
}
