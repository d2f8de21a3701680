/*
 * Implementers supply the four abstract getters; every default member below just forwards to one
 * of them.
 */
package app.experiments

/** Livestreams: the tab sections, backgrounds, participant threshold and watch party. */
interface ExperimentLivestreams {
    fun getTabSections(): List<Any>?
    fun getBackgroundPath(projectSlug: String): String?
    fun getMinParticipantCount(): Int
    fun joinWatchPartyEnabled(): Boolean
    /**
     * Null when no sections are set; otherwise each section's toString, in order.
     */
    val tabKeys: List<String>? get() = getTabSections()?.map { it.toString() }
    fun backgroundUrlFor(projectSlug: String): String? = getBackgroundPath(projectSlug)
    fun minParticipantCount(): Int = getMinParticipantCount()
    fun joinWatchParty(): Boolean = joinWatchPartyEnabled()
}
