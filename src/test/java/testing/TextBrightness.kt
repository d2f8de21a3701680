package testing

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.Image

/** The darkest and the lightest pixel's brightness (red, green and blue added: 0 to 765) where [frame], the scene's, draws [text]. */
fun ImageComposeScene.brightness(text: String, frame: Image = render()): IntRange {
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
    val bounds = semanticsOwners.flatMap { walk(it.unmergedRootSemanticsNode) }
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
    val bitmap = Bitmap.makeFromImage(frame)
    val values = (bounds.left.toInt() until bounds.right.toInt()).flatMap { x ->
        (bounds.top.toInt() until bounds.bottom.toInt()).map { y -> bitmap.getColor(x, y).let { (it shr 16 and 255) + (it shr 8 and 255) + (it and 255) } }
    }
    return values.min()..values.max()
}
