package g1

import androidx.compose.ui.graphics.Color

// Compose's colour class and its constructor function under the obfuscated names that the theater's view
// model imports.
typealias t1_2 = Color

object v1_2 {
    fun d(color: Long): Color = Color(color)
}
