package app.model

/**
 * This data class holds the texts and links shown for a guild's early access offer.
 */
data class GuildEarlyAccessDatum(
    val backgroundUrl: String,
    val descriptionBlurb: String,
    val detailBlurb: String,
    val footerBlurb: String,
    val isFullscreen: Boolean,
    val playerToastMsg: String,
    val priceTagline: String,
    val qrCodeUrl: String,
    val subtitleBlurb: String,
    val theaterBanner: String,
    val titleBlurb: String,
    val userVisibleUrl: String,
)
