/*
 * Groups watchables under an id, name and slug; Season is an alias.
 */
package app.model

data class WatchableGroup(
    val id: String = "",
    val name: String = "",
    val slug: String = "",
    val watchables: List<Watchable> = emptyList(),
) {
    /**
     * The first watchable's type, or UnknownEvent when the group is empty.
     */
    val primaryStatus: EventType
        get() = watchables.firstOrNull()?.type ?: EventType.UnknownEvent
}

typealias Season = WatchableGroup
