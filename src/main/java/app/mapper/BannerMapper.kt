/*
 * Turns banner metadata into display data, building Cloudinary URLs for an optional logo and a
 * width-limited poster.
 */
package app.mapper

import app.cloudinary.CloudinaryClient
import app.cloudinary.ImageSize
import app.device.DeviceProfile
import app.discovery.rows.BannerData
import app.model.BannerMetadata
import org.koin.core.component.KoinComponent

object BannerMapper : KoinComponent {
    /**
     * Both dependencies are fetched from Koin when the object first initializes, so the container
     * must already hold them.
     */
    private val imageUrlBuilder: CloudinaryClient = getKoin().get()

    private val sizeProvider: DeviceProfile = getKoin().get()

    fun mapBanner(data: BannerMetadata): BannerData {
        // A null logo id gives a null logoUrl and a null description becomes empty; the poster's
        // background drops one leading '#', so '#1A2B3C' becomes 'rgb:1A2B3C', and its width is
        // capped at the display width.
        return BannerData(
            description = data.description.orEmpty(),
            logoUrl = data.logoCloudinaryId?.let { imageUrlBuilder.buildImageUrl(
                resourceId = it,
                imageSize = ImageSize.DISCOVER_V3_BANNER_LOGO
            ) },
            posterUrl = imageUrlBuilder.buildImageUrl(
                resourceId = data.posterCloudinaryId,
                imageSize = ImageSize.DISCOVER_V3_BANNER_LIMITED_WIDTH,
                transforms = mapOf(
                    "backgroundRgb" to ("rgb:" + data.bgColor.removePrefix("#")),
                    "limitedWidth" to sizeProvider.displayInfo.width,
                )
            ),
            bgColor = data.bgColor,
            accessoryText = data.accessoryText,
            countdownDate = data.countdownDate,
        )
    }
}
