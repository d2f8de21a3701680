/*
 * Holds a start, an end and a TierType, defaulting to -1 bounds and Unknown type.
 */
package app.model

data class Tier(
    val start: Int = -1,
    val end: Int = -1,
    val type: TierType = TierType.Unknown,
)
