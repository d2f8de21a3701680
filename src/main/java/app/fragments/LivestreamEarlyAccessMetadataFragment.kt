package app.fragments

import com.apollographql.apollo.api.*

/**
 * Both fields are nullable. Data class equality compares id and url.
 */
data class LivestreamEarlyAccessMetadataFragment(
        val id: Int?,
        val url: String?
) : Fragment.Data
