/*
 * Flattens an early-access set item into a model with no nulls: every missing string becomes empty
 * and a missing fullscreen flag becomes false.
 */
package app.mapper2

import app.content.mapper.ImageUrlBuilder
import app.graphql.GuildEarlyAccessSetQuery
import app.model.GuildEarlyAccessDatum

object InfoMapper: ImageUrlBuilder() {
    fun mapDetail(item: GuildEarlyAccessSetQuery.Item1): GuildEarlyAccessDatum = with(item) {
        // Without a QR code the background is resized, otherwise the encoded path is used
        val backgroundImage: String = backgroundCloudinaryPath?.let {
            // A null or whitespace-only qrCodeUrl counts as absent, so it takes the resized branch
            // with 204. A missing background path gives an empty background URL.
            if(qrCodeUrl.isNullOrBlank()) it.getResizedUrl(204) else it.getEncodedUrl()
        }.orEmpty()

        return GuildEarlyAccessDatum(
            backgroundUrl = backgroundImage,
            descriptionBlurb = descriptionBlurb.orEmpty(),
            detailBlurb = detailBlurb.orEmpty(),
            footerBlurb = footerBlurb.orEmpty(),
            isFullscreen = isFullscreen ?: false,
            playerToastMsg = playerToastMsg.orEmpty(),
            priceTagline = priceTagline.orEmpty(),
            qrCodeUrl = qrCodeUrl.orEmpty(),
            subtitleBlurb = subtitleBlurb.orEmpty(),
            theaterBanner = theaterBanner.orEmpty(),
            titleBlurb = titleBlurb.orEmpty(),
            userVisibleUrl = userVisibleUrl.orEmpty()
        )
    }
}
