/*
 * Models one side of a size as either unknown or a positive pixel count, with Px compared by
 * value.
 */
package ui.size

sealed class Dimension {
    object Undefined : Dimension() {
        override fun toString(): String = "Dimension.Undefined"
    }

    class Px(val px: Int) : Dimension() {
        init {
            // Zero or negative counts throw IllegalArgumentException.
            require(px > 0) { "px must be > 0." }
        }

        override fun toString(): String = px.toString()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Px && px == other.px
        }

        override fun hashCode(): Int = px
    }
}
