package app.experiments

/** Guild voting: whether it is on, its CMS variant, version and video background. */
interface ExperimentGuildVoting {
    fun isEnabled(): Boolean
    fun getContentfulId(): String
    fun hasVersionAboveOne(): Boolean
    fun getVideoBackground(): String?
    fun variant(): String = getContentfulId()
}
