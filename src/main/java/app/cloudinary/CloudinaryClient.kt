package app.cloudinary

/**
 * Builds the image URLs of Cloudinary ids (or, fetched, of outside URLs). Sizes are given for a
 * 1080px-wide or 1920px-high screen and scaled to the device's, unless [lazy] keeps them as given.
 */
interface CloudinaryClient {
    fun getResizedUrl(
        id: String,
        height: Int,
        crop: String? = null,
        lazy: Boolean = false,
        externalSource: Boolean = false,
        lossless: Boolean = false
    ): String

    fun getFetchUrl(url: String): String

    fun getTransformedUrl(
        id: String,
        transform: RepeatMode,
        scale: Int? = null,
        dynamicSize: Boolean = false,
        variables: Map<String, Any?> = emptyMap(),
        externalSource: Boolean = false,
        lossless: Boolean = false
    ): String

    fun getSquareUrl(id: String): String

    fun getPortraitUrl(id: String): String

    fun getThumbnailUrl(id: String): String

    fun getFlagUrl(countryCode: String): String

    fun getBannerUrl(id: String): String

    fun getCroppedUrl(
        id: String,
        width: Int,
        crop: String? = null,
        lazy: Boolean = false,
        externalSource: Boolean = false,
        lossless: Boolean = false
    ): String

    fun getPlainUrl(id: String, externalSource: Boolean = false, lossless: Boolean = false): String

    /** [itemUrl] at [width]; with [preserveAspectRatio] the width is kept as given. */
    fun buildWidthUrl(itemUrl: String, width: Int, preserveAspectRatio: Boolean = false): String =
        getCroppedUrl(itemUrl, width, lazy = preserveAspectRatio)

    /** [itemUrl] at [height]; with [preserveAspectRatio] the height is kept as given. */
    fun buildHeightUrl(itemUrl: String, height: Int, preserveAspectRatio: Boolean = false): String =
        getResizedUrl(itemUrl, height, lazy = preserveAspectRatio)

    /** The image of [id], at [width] when one is given. */
    fun buildImageUrl(id: String, width: Int? = null): String =
        if (width == null) getPlainUrl(id) else getCroppedUrl(id, width)

    fun imageUrl(id: String): String = getPlainUrl(id)

    fun getImageUrl(id: String): String = getPlainUrl(id)

    fun optimizeUrl(id: String): String = getPlainUrl(id)
}

/** A named Cloudinary transformation, applied by its [label]. */
class RepeatMode(val label: String)
