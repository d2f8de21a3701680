package app.profiles

/** No-op default for the (index: Int) callback */
internal object IgnoreIndexAction : (Int) -> Unit {
    /**
     * Deliberately empty, so focus changes go unreported when nothing is passed.
     */
    override fun invoke(index: Int) {}
}
