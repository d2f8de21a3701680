package composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** app.ui.composable's icon in a circle, under the package that the torch results import. */
@Composable
fun PhotonCircleIndicator(resource: Int, color: Color = Color.White, modifier: Modifier = Modifier) =
    app.ui.composable.PhotonCircleIndicator(resource, color, modifier)
