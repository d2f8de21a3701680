/*
 * Draws a one-dp-wide vertical line in the given color, centered across its column.
 */
package app.qrcode

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.OrDivider(color: Color) {
    // Weight 0.5 claims a share of the column's leftover height, so the line's length depends on
    // its siblings' weights.
    Divider(
        modifier =
            Modifier
            .weight(0.5f)
            .width(1.dp)
            .align(Alignment.CenterHorizontally),
        color = color,
    )
}
