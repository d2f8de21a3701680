package ui.size

/** Gives the size that an image is to be loaded at. */
interface SizeProvider {
    suspend fun getSize(): Size
}

/** A pixel count as a [Dimension]. */
val Int.px: Dimension get() = Dimension.Px(this)
