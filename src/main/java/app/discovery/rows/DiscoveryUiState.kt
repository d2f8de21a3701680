package app.discovery.rows

import app.model.Watchable

/**
 * Lane-keyed maps hold one entry per HomeLaneId; every field defaults to empty, so a no-argument
 * instance shows nothing.
 */
data class DiscoveryUiState(
    val projects: Map<HomeLaneId, List<Project>> = emptyMap(),
    val projectsLivestreams: Map<HomeLaneId, StableLaneState<List<StableUserLinkedMediaItem<Watchable>>>> = emptyMap(),
    val posterUrls: Map<String, String> = emptyMap(),
    val logoUrls: Map<String, String> = emptyMap(),
    val tileImageUrls: Map<String, String> = emptyMap(),
    val continueWatching: List<Watchable> = emptyList(),
    val livestreamsRowData: List<Watchable> = emptyList(),
    val sectionData: Map<HomeLaneId, StableLaneState<DynamicRowData?>> = emptyMap(),
)
