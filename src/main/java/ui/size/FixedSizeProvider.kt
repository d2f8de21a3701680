/*
 * Supplies the same Size on every call, and two providers are equal when their sizes are equal.
 */
package ui.size

class FixedSizeProvider(private val size: Size) : SizeProvider {
    override suspend fun getSize(): Size = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeProvider && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
