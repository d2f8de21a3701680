/*
 * Renders a livestream card whose bottom caption depends on broadcast status: ended streams show
 * the air date, live streams show no caption, and any other status shows the scheduled date and
 * time. Each branch passes the same title, thumbnail and shadow choice to PhotonCardContainer, so
 * a change to those must be made in all three.
 */
package countdown.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.Livestream
import app.model.LivestreamStatus
import app.model.broadcastStatus
import app.ui.composable.PhotonCardContainer
import app.theme.CardSize
import app.theme.ShadowParams
import app.theme.SpacingValues
import app.theme.ThumbnailAccessoryText
import app.util.toLongDate
import app.util.toTimeString
import app.resources2.StringIds

@Composable
fun PhotonLivestreamTile(
    data: Livestream,
    removeDropShadow: Boolean,
    cardSize: CardSize = CardSize.Landscape.Regular,
) {
    // Only the Large landscape size uses the larger thumbnail, and a null URL becomes an empty
    // string at each call below.
    val backup = if (cardSize == CardSize.Landscape.Large) data.largeThumbnailUrl else data.thumbnailUrl
    val dropShadow = if (removeDropShadow) ShadowParams.NoShadowParams else ShadowParams.DefaultShadowParams
    // Every status other than ENDED or LIVE falls to the else branch.
    when (data.broadcastStatus) {
        LivestreamStatus.ENDED -> {
            PhotonCardContainer(
                models = ThumbnailAccessoryText(
                    overlayText = data.title,
                    bottomText = stringResource(
                        id = StringIds.livestream_aired_on_date,
                        data.startTime?.toLongDate() ?: ""
                    ),
                ),
                cardSize = cardSize,
                model = backup ?: "",
                isShape = dropShadow,
            )
        }

        // Live cards have no bottom caption and are the only ones given a boxColor.
        LivestreamStatus.LIVE -> {
            PhotonCardContainer(
                models = ThumbnailAccessoryText(
                    overlayText = data.title,
                    bottomText = null,
                ),
                cardSize = cardSize,
                model = backup ?: "",
                isShape = dropShadow,
                boxColor = SpacingValues.Default,
            )
        }

        else -> {
            // A missing startTime gives empty date and time arguments rather than dropping the
            // caption.
            PhotonCardContainer(
                models = ThumbnailAccessoryText(
                    overlayText = data.title,
                    bottomText = stringResource(
                        id = StringIds.livestream_live_on_date_time,
                        data.startTime?.toLongDate() ?: "",
                        data.startTime?.toTimeString() ?: ""
                    ),
                ),
                cardSize = cardSize,
                model = backup ?: "",
                isShape = dropShadow,
            )
        }
    }
}
