package app.fragments

/**
 * Both fields are nullable. Data class equality compares id and url.
 */
data class LivestreamEarlyAccessMetadataFragment(
        val id: Int?,
        val url: String?
) : Fragment.Data
