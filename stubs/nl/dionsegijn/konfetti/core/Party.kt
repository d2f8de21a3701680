/* Stand-in for Konfetti's core (nl.dionsegijn:konfetti-core, an Android AAR): a party, with the library's defaults. */
package nl.dionsegijn.konfetti.core

import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

/**
 * A burst of confetti from the view's centre: [speed] (dp a frame, each particle at random up to it) in a random
 * direction within [spread] degrees of [angle], slowed by [damping] each frame; each particle lives [timeToLive]
 * milliseconds, then fades out.
 */
data class Party(
    val angle: Int = 0,
    val spread: Int = 360,
    val speed: Float = 30f,
    val damping: Float = 0.9f,
    val size: List<Size> = listOf(Size(8)),
    val colors: List<Int> = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
    val shapes: List<Shape>,
    val timeToLive: Long = 2000,
    val emitter: EmitterConfig,
)
