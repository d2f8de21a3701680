/*
 * Renders each grid item's metadata as a livestream tile that follows the item's focus state.
 */
package livestreams

import androidx.compose.runtime.Composable
import model.Livestream
import lannoren.LannoRenGridItemMetadata
import tiles.LivestreamTile

internal object LivestreamMetadataComposables {
    /**
     * The data must be a Livestream, or the cast throws ClassCastException during composition.
     */
    val metadataLambda: @Composable (LannoRenGridItemMetadata) -> Unit = { metadata ->
        LivestreamTile(
            livestream = (metadata.data as Livestream),
            focused = metadata.isFocused,
        )
    }
}
