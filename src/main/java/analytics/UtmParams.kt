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
