package app.ui.composable

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.CardSize
import app.theme.ShadowParams
import app.theme.ThumbnailAccessoryText

/** A card of [cardSize]: the image [model] with the texts [models], framed by [isShape]; [boxColor] fills its box. */
@Composable
fun PhotonCardContainer(
    models: ThumbnailAccessoryText,
    cardSize: CardSize,
    model: String,
    isShape: ShadowParams,
    boxColor: Color = Color.Unspecified,
) = PhotonThumbnail(
    modifier = if (boxColor == Color.Unspecified) Modifier else Modifier.background(boxColor),
    palette = isShape,
    imageUrl = model,
    accessory = models,
    dimensions = cardSize.dimensions,
)
