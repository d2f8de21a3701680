/*
 * Pairs a width and a height, and UNDEFINED has both sides unknown.
 */
package ui.size

data class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        val UNDEFINED = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
