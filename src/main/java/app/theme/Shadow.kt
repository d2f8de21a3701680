/*
 * Holds the numbers one shadow is drawn from, all zero by default.
 */
package app.theme

data class Shadow(
    val radius: Float = 0f,
    val spread: Float = 0f,
    val offset: Float = 0f,
    val alpha: Float = 0f
)
