package app.model

/** What the player's attribution toast shows; none() when there is nothing to show. */
interface AttributionInfo {
    fun getDisplayLabel(): String = ""

    companion object {
        private val NONE = object : AttributionInfo {}

        fun none(): AttributionInfo = NONE
    }
}
