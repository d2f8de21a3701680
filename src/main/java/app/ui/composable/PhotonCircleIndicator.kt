package app.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A small icon, drawn in the given colour. */
@Composable
fun PhotonCircleIndicator(resource: Int, color: Color = Color.White, modifier: Modifier = Modifier) {
    Image(painterResource(resource), contentDescription = null, modifier = modifier, colorFilter = ColorFilter.tint(color))
}

/** One dot for each of count items: the dot at index in full colour, the others dimmed. */
@Composable
fun PhotonCircleIndicator(modifier: Modifier = Modifier, count: Int, index: Int, color: Color) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(count) {
            Box(Modifier.size(6.dp).background(if (it == index) color else color.copy(alpha = 0.4f), CircleShape))
        }
    }
}
