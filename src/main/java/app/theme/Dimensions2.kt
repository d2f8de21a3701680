package app.theme

/**
 * Width and height share one unit; card sizes are about 16:9, e.g. 192 by 108 or 108 by 192, and
 * avatar sizes are square.
 */
sealed class Dimensions2 (val width: Float, val height: Float) {
    sealed class CardSize(width: Float, height: Float, cornerRadius: Float) : Rounded(width, height, cornerRadius) {
        data object Portrait : CardSize(width = 108f, height = 192f, cornerRadius = 6f)
        data object PortraitLarge : CardSize(width = 259.5f, height = 287.5f, cornerRadius = 12f)
        data object Landscape : CardSize(width = 192f, height = 108f, cornerRadius = 6f)
        data object LandscapeMedium : CardSize(width = 262f, height = 147.5f, cornerRadius = 9f)
        data object LandscapeLarge : CardSize(width = 402f, height = 226f, cornerRadius = 9f)
    }

    sealed class AvatarSize(size: Float) : Circle(size) {
        data object AvatarStandard : AvatarSize(size = 120f)
        data object AvatarLarge : AvatarSize(size = 150f)
    }

    /** Sizes drawn with rounded corners (the card sizes), as the thumbnails name them. */
    sealed class Rounded(width: Float, height: Float, val cornerRadius: Float) : Dimensions2(width, height) {
        companion object {
            val Landscape: Rounded get() = CardSize.Landscape
        }
    }

    /** The livestream tabs' names for the landscape card sizes. */
    object Landscape {
        val LandscapeLarge: app.theme.CardSize = app.theme.CardSize.Landscape.Large
    }

    /** Sizes drawn as circles (the avatar sizes). */
    sealed class Circle(size: Float) : Dimensions2(size, size)
}
