package livestreams

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.Livestream
import lannoren.GridItem
import app.ui.composable.TVCoilImage
import kotlinx.coroutines.flow.StateFlow

/** The livestreams of the project (theater) [theaterId], under the graph's call; the cache's timestamp reloads them. */
@Composable
fun LivestreamsByProjectAndroidScreen(
    theaterId: String,
    onLivestreamClick: (Livestream) -> Unit,
    cacheLifespanState: StateFlow<Long>,
) = LivestreamsByProjectAndroidScreen(
    projectSlug = theaterId,
    navToLivestreamTransition = onLivestreamClick,
    cacheRefreshedTimestamp = cacheLifespanState,
)

/** The image under the livestream screens' call, with the address named `model`. */
@Composable
fun TVCoilImage(modifier: Modifier = Modifier, model: String?) = TVCoilImage(modifier = modifier, url = model)

/** The rows under the screen's call: the livestreams' grid, [metadataLambda] drawing each tile. */
fun LivestreamsViewModel.generateRows(
    livestreams: List<Livestream>,
    onLivestreamClick: (Livestream) -> Unit,
    metadataLambda: @Composable (GridItem) -> Unit,
) = generateRows(livestreams, navToLivestreamTransition = onLivestreamClick, gridTile = metadataLambda)

/** The background image of the livestream grid. */
val LivestreamsViewModel.discoverBackground: String get() = getDiscoverBackground()
