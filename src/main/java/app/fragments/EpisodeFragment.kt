/*
 * Holds one episode's data as an immutable Apollo fragment result, with nested data classes
 * grouping its media source, saved watch position and next-episode reference. Only __typename is
 * non-null, so a reader must handle any other field being absent.
 */
package app.fragments

import com.apollographql.apollo.api.*

import app.graphql4.Timestamp

data class EpisodeFragment(
    val __typename: String,
    val guid: String?,
    val description: String?,
    val episodeNumber: Int?,
    val id: String?,
    val name: String?,
    val posterCloudinaryPath: String?,
    val posterLandscapeCloudinaryPath: String?,
    val projectSlug: String?,
    val seasonId: String?,
    val seasonNumber: Int?,
    val slug: String?,
    val subtitle: String?,
    val vaSlug: String?,
    val vmapUrl: String?,
    val isTrailerM3u8: Boolean?,
    val introStartTime: Int?,
    val introEndTime: Int?,
    val source: Source?,
    val watchPosition: WatchPosition?,
    val upNext: UpNext?,
    val prereleaseMetadataFragment: PrereleaseMetadataFragment?
) : Fragment.Data {

    data class Source(
        val captions: String?,
        val credits: Int?,
        val duration: Int?,
        val url: String?
    )

    data class UpNext(
        val guid: String?,
        val seasonId: String?
    )

    /**
     * updatedAt uses the app's own Timestamp scalar type rather than a plain string.
     */
    data class WatchPosition(
        val id: String?,
        val position: Int?,
        val updatedAt: Timestamp?
    )
}
