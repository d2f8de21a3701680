/*
 * Pairs an item type with whether its phase is active.
 */
package app.model

data class Phase(
    val type: ItemType,
    val active: Boolean
) {
    val isActive: Boolean get() = active
}
