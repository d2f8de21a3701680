package app.profiles

/** No-op default for the screen's completion callback */
internal object DoNothingAction : () -> Unit {
    /**
     * Deliberately empty, so leaving the screen with no callback does nothing.
     */
    override fun invoke() {}
}
