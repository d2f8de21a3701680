package app.experiments

/** The end-of-asset screen: whether it is on, its CMS entry and the up-next delay. */
interface TelveViaConfig {
    fun isEnabled(): Boolean
    val contentfulId: String
    val upNextDelaySeconds: Int
    fun spaceId(): String = contentfulId
    fun variant(): Int = upNextDelaySeconds
}
