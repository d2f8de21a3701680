package testing

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.Image

/**
 * The darkest and the lightest pixel's brightness (red, green and blue added: 0 to 765) where [frame], the scene's, draws
 * [text] (a text, or a field's), less [inset] pixels at each edge.
 */
fun ImageComposeScene.brightness(text: String, frame: Image = render(), inset: Int = 0): IntRange {
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
    val bounds = semanticsOwners.flatMap { walk(it.unmergedRootSemanticsNode) }
        .first { node ->
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)))
                .any { it.text == text }
        }.boundsInRoot
    val bitmap = Bitmap.makeFromImage(frame)
    val values = (bounds.left.toInt() + inset until bounds.right.toInt() - inset).flatMap { x ->
        (bounds.top.toInt() + inset until bounds.bottom.toInt() - inset).map { y -> bitmap.getColor(x, y).let { (it shr 16 and 255) + (it shr 8 and 255) + (it and 255) } }
    }
    return values.min()..values.max()
}
