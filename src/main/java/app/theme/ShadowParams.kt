/*
 * Pairs a scale with a shadow and a visibility flag: DefaultShadowParams scales to 0.92, hidden,
 * with noShadow, while NoShadowParams keeps scale 1 and is visible with shadowLevel5.
 */
package app.theme

sealed class ShadowParams (
    val scale: Float = 1f,
    val shadow: Shadow = ShadowTokens.noShadow,
    val visible: Boolean = false
) {
    object DefaultShadowParams : ShadowParams(
         scale = 0.92f
    )

    object NoShadowParams : ShadowParams(
        shadow = ShadowTokens.shadowLevel5,
        visible = true
    )

    /** The unfocused params under the name the thumbnails use. */
    companion object {
        val Default: ShadowParams get() = DefaultShadowParams
    }
}
