/*
 * Holds an optional list of edges as an Apollo fragment result, where each edge wraps a node
 * carrying an optional video with its source and watch position.
 */
package app.fragments

import com.apollographql.apollo.api.*

import app.graphql4.Timestamp

data class StoriesFragment(
    val edges: List<Edge?>?
) : Fragment.Data {

    data class Edge(
        val node: Node?
    )

    /**
     * id is the only non-null field in this fragment's types.
     */
    data class Node(
        val id: String,
        val projectSlug: String?,
        val video: Video?
    )

    data class Source(
        val credits: Int?,
        val duration: Int?,
        val name: String?,
        val url: String?
    )

    data class Video(
        val guid: String?,
        val posterCloudinaryPath: String?,
        val source: Source?,
        val subtitle: String?,
        val title: String?,
        val watchPosition: WatchPosition?
    )

    data class WatchPosition(
        val id: String?,
        val position: Int?,
        val updatedAt: Timestamp?
    )
}
