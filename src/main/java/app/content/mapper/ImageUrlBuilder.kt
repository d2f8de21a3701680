package app.content.mapper

import config.AppConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The image URLs that the mappers hand on: each helper puts its Cloudinary transformation between
 * the delivery URL (AppConfig.ENV_CLOUDINARY_URL) and the image's path. A full URL is kept as is.
 */
open class ImageUrlBuilder : KoinComponent {
    private fun url(path: String, transformation: String? = null): String =
        if (path.startsWith("http")) path
        else listOfNotNull(get<AppConfig>().ENV_CLOUDINARY_URL.trimEnd('/'), transformation, path.trimStart('/')).joinToString("/")

    fun String.getDirectUrl() = url(this)

    fun getEncodedUrl(cloudinaryUrl: String) = url(cloudinaryUrl, "f_auto,q_auto")
    @JvmName("encodedUrlOf") fun String.getEncodedUrl() = getEncodedUrl(this)

    fun getSignedUrl(cloudinaryUrl: String) = url(cloudinaryUrl, "f_auto,q_auto:good")
    @JvmName("signedUrlOf") fun String.getSignedUrl() = getSignedUrl(this)

    fun getResizedUrl(cloudinaryUrl: String, width: Int) = url(cloudinaryUrl, "f_auto,q_auto,w_$width")
    @JvmName("resizedUrlOf") fun String.getResizedUrl(width: Int) = getResizedUrl(this, width)

    fun String.getScaledUrl(width: Int) = url(this, "f_auto,q_auto,c_scale,w_$width")

    fun getTheaterHeaderUrl(cloudinaryUrl: String) = url(cloudinaryUrl, "f_auto,q_auto,c_fill,w_1920,h_1080")
    @JvmName("theaterHeaderUrlOf") fun String.getTheaterHeaderUrl() = getTheaterHeaderUrl(this)

    fun getVideoCarouselBackgroundUrl(cloudinaryUrl: String) = url(cloudinaryUrl, "f_auto,q_auto,c_fill,w_1920,h_1080")
    @JvmName("videoCarouselBackgroundUrlOf") fun String.getVideoCarouselBackgroundUrl() = getVideoCarouselBackgroundUrl(this)

    fun getTheaterLogoUrl(cloudinaryUrl: String) = url(cloudinaryUrl, "f_auto,q_auto,w_600")

    fun getFeaturedLogoUrl(cloudinaryUrl: String) = url(cloudinaryUrl, "f_auto,q_auto,w_800")

    fun getProjectCoverUrl(cloudinaryUrl: String) = url(cloudinaryUrl, "f_auto,q_auto,c_fill,w_400,h_600")

    /** The landscape poster as a 16:9 thumbnail, with the logo laid over it when there is one. */
    fun getLogoThumbnailUrl(cloudinaryUrl: String, logoUrl: String?) = url(
        cloudinaryUrl,
        listOfNotNull("f_auto,q_auto,c_fill,w_560,h_315", logoUrl?.let { "l_${it.replace('/', ':')},w_280" }).joinToString("/"),
    )

    fun getThumbnailUrlWithLogo(cloudinaryUrl: String, logoUrl: String?) = getLogoThumbnailUrl(cloudinaryUrl, logoUrl)
    @JvmName("thumbnailUrlWithLogoOf") fun String.getThumbnailUrlWithLogo(logoUrl: String?) = getThumbnailUrlWithLogo(this, logoUrl)

    fun getPhotonLogoBackgroundUrl(cloudinaryUrl: String) = url(cloudinaryUrl, "f_auto,q_auto,c_fill,w_560,h_315")

    fun getPhotonLogoForegroundUrl(logoUrl: String) = url(logoUrl, "f_auto,q_auto,w_280")

    /** The 16:9 tile of the TV rows; blurred when it stands for an episode that the user can't watch yet. */
    fun String.getPhotonThumbnailUrl(useFallback: Boolean = false) =
        url(this, "f_auto,q_auto,c_fill,w_560,h_315" + if (useFallback) ",e_blur:1000" else "")
}
