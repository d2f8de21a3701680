package app.questionnaire

import app.model.GuildLandingScreenData
import kotlinx.coroutines.flow.StateFlow

/**
 * The guild landing data, loaded on request and observed as a flow. ScreenDataSource.java is its decompiled
 * Java form, whose getters Kotlin properties can't override; the callers name the load in four ways.
 */
interface ScreenDataSource {
    val screenId: String

    val screenDataFlow: StateFlow<GuildLandingScreenData>

    /** Loads the data: from the cache only while [refreshing], else fetched anew. */
    fun setRefreshing(refreshing: Boolean)

    fun getScreenData(value: Boolean = false) = setRefreshing(value)

    fun refresh() = getScreenData()

    /** The update player loads the data as the landing does. */
    fun setPlayerOpen(open: Boolean) = refresh()

    val screenData: StateFlow<GuildLandingScreenData> get() = screenDataFlow
}
