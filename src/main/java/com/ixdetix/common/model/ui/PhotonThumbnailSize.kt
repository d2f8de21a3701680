/*
 * Defines a closed set of thumbnail sizes: rectangles with width, height and corner radius, and
 * avatars with one size value. Callers pick a data object and read its dimensions, and the sealed
 * types let a when over them be exhaustive.
 */
package com.ixdetix.common.model.ui

import kotlinx.serialization.Serializable

public sealed interface PhotonThumbnailSize {


    @Serializable
    public sealed class Rectangle(
        public val width: Float,
        public val height: Float,
        public val cornerRadius: Float
    ) : PhotonThumbnailSize {
        /**
         * Portrait heights run about 1.5 times the width, for example 182.5 / 122 ≈ 1.5.
         */
        public data object PortraitSmall : Rectangle(width = 122f, height = 182.5f, cornerRadius = 8f)
        public data object PortraitMedium : Rectangle(width = 150.5f, height = 225.0f, cornerRadius = 9f)
        public data object PortraitLarge : Rectangle(width = 192f, height = 287.5f, cornerRadius = 10f)
        /**
         * Same height as PortraitLarge but wider (259.5 versus 192), so it breaks the portrait
         * ratio.
         */
        public data object PortraitLargeIAP : Rectangle(width = 259.5f, height = 287.5f, cornerRadius = 12f)

        /**
         * Landscape sizes are near 16:9, for example 192 / 108 ≈ 1.78.
         */
        public data object LandscapeSmall : Rectangle(width = 192f, height = 108.0f, cornerRadius = 8f)
        public data object LandscapeMedium : Rectangle(width = 262.0f, height = 147.0f, cornerRadius = 9f)
        public data object LandscapeLarge : Rectangle(width = 402f, height = 226.0f, cornerRadius = 10f)
    }

    public sealed class AvatarSize(
        public val size: Float
    ) : PhotonThumbnailSize {

        public data object AvatarSmall : AvatarSize(size = 64f) // 64.0
        public data object AvatarStandard : AvatarSize(size = 120f) // 120.0
        public data object AvatarLarge : AvatarSize(size = 150f) // 150.0
    }
}
