/*
 * Forwards the TV list and the circle indicator, with unchanged parameters, to their
 * app.ui.composable versions.
 */
package components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The TV list and icon of app.ui.composable under the package that the scenes sidebar imports. */
@Composable
fun TVLazyColumn(
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
    content: LazyListScope.((Int, LayoutCoordinates) -> Unit, (Int, Boolean) -> Unit) -> Unit
) = app.ui.composable.TVLazyColumn(modifier = modifier, spacing = spacing, content = content)

/**
 * Arguments pass by position: resource, then colour (white by default), then modifier.
 */
@Composable
fun PhotonCircleIndicator(resource: Int, color: Color = Color.White, modifier: Modifier = Modifier) =
    app.ui.composable.PhotonCircleIndicator(resource, color, modifier)
