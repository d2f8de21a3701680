package app.ui.attribution

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.BasicToastData
import app.model.PIFAttributionData
import app.player2.VideoPlayerViewModel
import app.ui.composable.Toast
import org.koin.androidx.compose.koinViewModel

/** Who paid this episode forward, and from where: shown while the player's pay-it-forward toast timer runs. */
@Composable
fun PrimaryAttributionOverlay(attribution: PIFAttributionData, viewModel: VideoPlayerViewModel = koinViewModel()) {
    val visible by viewModel.getCombinedPifLoadingFlow().collectAsState()
    Toast(visible = visible) {
        Column(Modifier.padding(16.dp)) {
            Text(attribution.getTitleOrFallback(""), color = Color.White)
            Text(attribution.getDisplayLabel(), color = Color.White)
        }
    }
}

/** The guild's early-access message: shown while the player's guild toast timer runs. */
@Composable
fun SecondaryAttributionOverlay(attribution: BasicToastData, viewModel: VideoPlayerViewModel = koinViewModel()) {
    val visible by viewModel.getCombinedLoadingFlow().collectAsState()
    Toast(visible = visible) {
        Text(attribution.message, Modifier.padding(16.dp), color = Color.White)
    }
}
