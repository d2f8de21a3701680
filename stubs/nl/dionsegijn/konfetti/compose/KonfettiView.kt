/*
 * Stand-in for Konfetti's Compose view (nl.dionsegijn:konfetti-compose, an Android AAR that draws through Android's
 * canvas): each party emits its particles from the view's centre, evenly over its emitter's time; each frame they move
 * as the library moves them (gravity over their mass, then damping) and fade once their time to live is over or they
 * leave the view, and are drawn, a drawable shape as its image tinted in the particle's colour. Once all have faded
 * the view draws nothing.
 */
package nl.dionsegijn.konfetti.compose

import android.graphics.Bitmap
import android.graphics.Canvas as AndroidCanvas
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.models.Shape
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.random.Random

private class Particle(
    var x: Float, var y: Float, var vx: Float, var vy: Float,
    val size: Int, val mass: Float, val color: Color, val shape: Shape.DrawableShape, var life: Long,
) {
    var alpha = 1f
}

private class PartySystem(val party: Party, val density: Float) {
    private var elapsed = 0L
    private var emitted = 0
    val particles = mutableListOf<Particle>()
    val done get() = emitted >= party.emitter.amount && particles.isEmpty()

    fun render(deltaMs: Long, area: IntSize) {
        elapsed += deltaMs
        val due = with(party.emitter) { if (elapsed >= emittingTime) amount else (amount * elapsed / emittingTime).toInt() }
        repeat(due - emitted) {
            val size = party.size.random()
            val direction = Math.toRadians(party.angle + (Random.nextFloat() - 0.5) * party.spread)
            val speed = Random.nextFloat() * party.speed
            particles += Particle(
                area.width / 2f, area.height / 2f, (cos(direction) * speed).toFloat(), (sin(direction) * speed).toFloat(),
                (size.sizeInDp * density).toInt(), size.mass * (1 + Random.nextFloat() * size.massVariance),
                Color(0xFF000000 or party.colors.random().toLong()), party.shapes.random() as Shape.DrawableShape, party.timeToLive,
            )
        }
        emitted = due
        // The library moves each particle once a frame, at 60 frames a second.
        val frames = deltaMs / (1000f / 60)
        particles.forEach { p ->
            p.vy += 0.02f / p.mass * frames
            p.vx *= party.damping.pow(frames)
            p.vy *= party.damping.pow(frames)
            p.x += p.vx * density * frames
            p.y += p.vy * density * frames
            p.life -= deltaMs
            if (p.life <= 0 || p.y > area.height) p.alpha -= 5f / 255 * frames
        }
        particles.removeAll { it.alpha <= 0f }
    }
}

private fun Shape.DrawableShape.toImageBitmap(): ImageBitmap {
    val bitmap = Bitmap.createBitmap(image.intrinsicWidth.coerceAtLeast(1), image.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    image.setBounds(0, 0, bitmap.width, bitmap.height)
    image.draw(AndroidCanvas(bitmap))
    return bitmap.asImageBitmap()
}

@Composable
fun KonfettiView(modifier: Modifier = Modifier, parties: List<Party>) {
    val density = LocalDensity.current.density
    val systems = remember(parties) { parties.map { PartySystem(it, density) } }
    val images = remember(parties) { parties.flatMap { it.shapes }.filterIsInstance<Shape.DrawableShape>().associateWith { it.toImageBitmap() } }
    var area by remember { mutableStateOf(IntSize.Zero) }
    var frame by remember { mutableIntStateOf(0) }
    LaunchedEffect(systems) {
        var last = withFrameMillis { it }
        while (!systems.all { it.done }) {
            val now = withFrameMillis { it }
            systems.forEach { it.render(now - last, area) }
            last = now
            frame++
        }
    }
    Canvas(modifier.onSizeChanged { area = it }) {
        frame
        systems.flatMap { it.particles }.forEach { p ->
            drawImage(
                images.getValue(p.shape), dstOffset = IntOffset((p.x - p.size / 2).toInt(), (p.y - p.size / 2).toInt()),
                dstSize = IntSize(p.size, p.size), alpha = p.alpha.coerceIn(0f, 1f),
                colorFilter = if (p.shape.tint) ColorFilter.tint(p.color) else null,
            )
        }
    }
}
