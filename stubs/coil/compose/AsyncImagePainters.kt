/* Stand-in for Coil 2's Android-only coil.compose.rememberAsyncImagePainter(model): hands on to Coil 3's, which the app's image loader uses. */
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun rememberAsyncImagePainter(model: Any?): Painter = coil3.compose.rememberAsyncImagePainter(model)
