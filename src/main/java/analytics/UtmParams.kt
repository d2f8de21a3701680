package analytics

/**
 * Only utmContent may be null; the other four fields are required.
 */
data class UtmParams(
    val utmCampaign: String,
    val utmContent: String?,
    val utmMedium: String,
    val utmSource: String,
    val utmTerm: String
)

/** The UTM parameters under their short names, as the paywall passes them (by name; content first, to differ from the constructor). */
fun UtmParams(content: String?, term: String, medium: String, source: String, campaign: String) =
    UtmParams(utmCampaign = campaign, utmContent = content, utmMedium = medium, utmSource = source, utmTerm = term)
