/*
 * Maps a string to its matching TierType, falling back to Unknown.
 */
package app.model

abstract class PhaseLookup {
    companion object {
        @JvmStatic
        fun findByValue(value: String?): TierType = TierType.entries.find { it.value == value } ?: TierType.Unknown
    }
}
