/*
 * Holds the discovery screen's data: project metadata, livestreams and image URLs in string-keyed
 * maps, plus continue-watching and livestream row lists and untyped section data.
 */
package app.discovery.rows

import app.model.Livestream
import app.model.ProjectMetadata
import app.model.Watchable

data class DiscoveryUiState(
    val projects: Map<String, ProjectMetadata> = emptyMap(),
    val projectsLivestreams: Map<String, Livestream> = emptyMap(),
    val posterUrls: Map<String, String> = emptyMap(),
    val logoUrls: Map<String, String> = emptyMap(),
    val tileImageUrls: Map<String, String> = emptyMap(),
    val continueWatching: List<Watchable> = emptyList(),
    val livestreamsRowData: List<Livestream> = emptyList(),
    val sectionData: Map<String, Any> = emptyMap(),
)
