/*
 * Defines three fixed size presets, Small, Medium and Large, each pairing a TypographyTokens style
 * with a width, height, gap, icon size and corner radius. Because LayoutSpec is sealed, a when
 * over it can list all three objects without an else branch.
 */
package app.theme

sealed class LayoutSpec(
    val style: FontMetrics,
    val width: Float,
    val height: Float,
    val gap: Float,
    val iconSize: Float,
    val radius: Float,
) {
    object Small: LayoutSpec(
        style = TypographyTokens.titleMedium,
        width = 4f,
        height = 4f,
        gap = 5.5f,
        iconSize = 7f,
        radius = 0f,
    )

    object Medium: LayoutSpec(
        style = TypographyTokens.titleMedium,
        width = 6f,
        height = 12f,
        gap = 7.5f,
        iconSize = 15f,
        radius = 4.5f,
    )

    object Large: LayoutSpec(
        style = TypographyTokens.titleLarge,
        width = 8.5f,
        height = 16f,
        gap = 11f,
        iconSize = 20f,
        radius = 3.5f,
    )
}
