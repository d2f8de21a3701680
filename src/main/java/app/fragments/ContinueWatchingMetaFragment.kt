/*
 * Holds nullable video metadata fields plus a nested Source of credits and duration;
 * ContinueWatchingMetaFragmentAdapter and SourceMetaAdapter convert it to and from JSON.
 */
package app.fragments

import com.apollographql.apollo.api.*


data class ContinueWatchingMetaFragment(
    val guid: String?,
    val id: String?,
    val seasonId: String?,
    val name: String?,
    val posterLandscapeCloudinaryPath: String?,
    val projectSlug: String?,
    val subtitle: String?,
    val source: Source?,
    val seasonNumber: Int?,
    val episodeNumber: Int?
) : Fragment.Data {
    data class Source(
        val credits: Int?,
        val duration: Int?
    )
}
