/* Stand-in for Konfetti's core (nl.dionsegijn:konfetti-core, an Android AAR): the particles' shapes and sizes. */
package nl.dionsegijn.konfetti.core.models

import android.graphics.drawable.Drawable

sealed interface Shape {
    /** The drawable as a particle, [tint]ed in the particle's colour. */
    data class DrawableShape(val image: Drawable, val tint: Boolean = true) : Shape
}

/** A particle's size, and its mass (more or less by [massVariance]), which gravity pulls against. */
data class Size(val sizeInDp: Int, val mass: Float = 5f, val massVariance: Float = 0.2f)
