package me

import androidx.compose.runtime.Composable
import app.model.Watchable
import app.model.WatchableGroup
import app.theme.ShadowParams
import app.theme.ThumbnailAccessoryText

/** A season's watchables as the continue-watching row reads them. */
internal val WatchableGroup.items: List<Watchable?> get() = watchables

/** The thumbnail as the continue-watching row calls it: the image [watchableData], its watch [progress] (0 to 1) as the bar along its foot. */
@Composable
internal fun PhotonThumbnail(
    watchableData: String,
    accessoryText: ThumbnailAccessoryText,
    progress: Float,
    shadowParams: ShadowParams,
) = app.ui.composable.PhotonThumbnail(palette = shadowParams, imageUrl = watchableData, borderWidth = progress, accessory = accessoryText)
