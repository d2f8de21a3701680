package app.ui.scenes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.mapper.toEpisode
import app.experiments.ScenesExperimentSource
import app.graphql3.EpisodeScenesQuery
import app.graphql4.AssetFlowCollector
import app.network2.FederationApi
import app.player.Scene
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The scenes of the episode that the player plays, from the federation API's episode moments. */
class ScenesViewModel(
    private val federationApi: FederationApi,
    private val scenesExperiment: ScenesExperimentSource,
) : ViewModel() {

    private val scenesState = MutableStateFlow<List<Scene>>(emptyList())

    val scenesList: StateFlow<List<Scene>> = scenesState

    val hasScenes: StateFlow<Boolean> = scenesState.map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // The sidebar's selection (the scene at the playback position), its focused card, whether the
    // list scrolls to a new selection, and whether selection follows playback (while the sidebar shows).
    private val selectedIndexState = MutableStateFlow(-1)
    private val focusedIndexState = MutableStateFlow(-1)
    private val autoScrollState = MutableStateFlow(false)
    private val selectionSyncedState = MutableStateFlow(false)

    val selectedIndex: StateFlow<Int> = selectedIndexState
    val focusedIndex: StateFlow<Int> = focusedIndexState
    val autoScrollEnabled: StateFlow<Boolean> = autoScrollState
    val selectionSynced: StateFlow<Boolean> = selectionSyncedState

    /** Selects scene [index]; with [moveFocus] the list scrolls to it and focus follows. */
    fun selectScene(index: Int, moveFocus: Boolean) {
        autoScrollState.value = moveFocus
        selectedIndexState.value = index
    }

    fun setFocusedIndex(index: Int) {
        focusedIndexState.value = index
    }

    fun setSelectionSynced(synced: Boolean) {
        selectionSyncedState.value = synced
    }

    /** Scenes are shown where their experiment is on; it names no theaters, so it holds for every one. */
    fun isEnabledFor(theaterSlug: String): Boolean = scenesExperiment.isEnabled

    /** Loads the scenes of episode [guid], numbered in their order, and hands them to [onLoaded]. */
    suspend fun loadScenes(guid: String, onLoaded: (List<Scene>) -> Unit) {
        val data = (federationApi.getEpisodeScenes(guid).firstOrNull() as? AssetFlowCollector.Success<*>)?.value as? EpisodeScenesQuery.Data
        val scenes = data?.episode?.moments?.mapIndexedNotNull { index, moment -> moment?.toEpisode(index) }.orEmpty()
        scenesState.value = scenes
        onLoaded(scenes)
    }
}
