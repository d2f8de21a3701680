package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The card sizes that the livestream cards and rows name, each one of [Dimensions2]'s card sizes. */
sealed class CardSize(val dimensions: Dimensions2.CardSize) {
    sealed class Landscape(dimensions: Dimensions2.CardSize) : CardSize(dimensions) {
        data object Default : Landscape(Dimensions2.CardSize.Landscape)
        data object Regular : Landscape(Dimensions2.CardSize.Landscape)
        data object Large : Landscape(Dimensions2.CardSize.LandscapeLarge)
    }

    /** The stories row's upright cards. */
    sealed class Portrait(dimensions: Dimensions2.CardSize) : CardSize(dimensions) {
        data object Default : Portrait(Dimensions2.CardSize.Portrait)
    }
}

/** The thumbnail sizes that the profile pictures name. */
object ThumbnailSize {
    object Avatar {
        val Large: Dimensions2 = Dimensions2.AvatarSize.AvatarLarge
    }
}

/** The side margin of a row of cards: the rows' own leading space. */
val defaultRowMargin: Dp get() = Dimensions.mediumSpacing

/** The live card's box colour: the red of a live broadcast. */
object SpacingValues {
    val Default: Color = Color(0xFFE53935)
}
