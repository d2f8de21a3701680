/*
 * Result of resolveLanguages: audio and text tags, null when unresolved, and caption flag.
 */
package ralterio

data class TrackSelectorParams(
    val audioLanguageTag: String?,
    val textLanguageTag: String?,
    val isCaptionEnabled: Boolean
)
