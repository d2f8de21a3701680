/*
 * Holds livestream details as fragment data. Any of the eight fields may be null, including when
 * the JSON lacks it.
 */
package app.fragments

import com.apollographql.apollo.api.*

import app.graphql4.Timestamp

data class LivestreamMetadataFragment(
    val id: Int?,
    val name: String?,
    val bannerCloudinaryPath: String?,
    val live: Boolean?,
    val startAt: Timestamp?,
    val endedAt: Timestamp?,
    val projectSlug: String?,
    val inactiveDate: Timestamp?,
) : Fragment.Data
