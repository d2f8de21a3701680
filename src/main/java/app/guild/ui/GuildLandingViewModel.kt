/*
 * Turns the screen data delegated from ScreenDataSource into a header and a list of scaffold rows,
 * exposed as read-only state flows for the landing screen. collectState maps every emitted
 * GuildLandingScreenData: rails become rows by rail type and, for federation rails, by id, and
 * each row gets a selection callback. Each callback navigates from GuildLanding to another route
 * with a single route parameter. Both flows start empty until the first emission.
 */
package app.guild.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dpad.DpadFocusController
import app.model.GuildLandingHeader
import app.model.GuildLandingScreenData
import app.model.BasicVideoRail
import app.model.FederationRail
import app.model.GuildEntryPointRail
import app.nav.RoutePart
import app.nav.Routes
import app.questionnaire.ScreenDataSource
import app.navigation.NavigationUseCase
import config.ScreenConfig
import guild.landing.rows.BasicVideoRow
import guild.landing.rows.GuildEntryPointRow
import guild.landing.rows.GuildUpdatesRow
import guild.landing.rows.WatchLaterRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lannoren.LannoRenScaffoldRow

/**
 * The ScreenDataSource members used here and by the screen, screenDataFlow and refresh, are
 * forwarded to delegate through Kotlin interface delegation.
 */
class GuildLandingViewModel(private val delegate: ScreenDataSource, handle: SavedStateHandle, private val navigationUseCase: NavigationUseCase) : ViewModel(), ScreenDataSource by delegate {
    /**
     * The private mutable flow is the only writer; details exposes the same object read-only.
     */
    private val detailsState = MutableStateFlow<GuildLandingHeader?>(null)
    val details: StateFlow<GuildLandingHeader?> = detailsState

    /**
     * Starts as an empty persistent list, which the screen shows as loading.
     */
    private val itemsState = MutableStateFlow<ImmutableList<LannoRenScaffoldRow>>(persistentListOf())
    val items: StateFlow<ImmutableList<LannoRenScaffoldRow>> = itemsState

    /**
     * Built from the guild landing config id and the saved state handle, and shared by the
     * scaffold and the nav bar.
     */
    val tracker = DpadFocusController(ScreenConfig.GUILD_LANDING.id, handle)

    /**
     * Each selection callback passes GuildLanding as the source and the selected string under one
     * RoutePart key.
     */
    private val onSourceUrlSelected: (String) -> Unit = { sourceUrl ->
        navigationUseCase.navigate(
            source = Routes.GuildLanding,
            target = Routes.ActionSelect,
            parameters = mapOf(RoutePart.SourceUrl to sourceUrl)
        )
    }

    private val onGuildUpdateSelected: (String) -> Unit = { guildUpdateId ->
        navigationUseCase.navigate(
            source = Routes.GuildLanding,
            target = Routes.GuildUpdate,
            parameters = mapOf(RoutePart.GuildUpdateId to guildUpdateId)
        )
    }

    /**
     * Category and torch selections both target ActionOpen and differ only in which parameter key
     * they send.
     */
    private val onCategorySelected: (String) -> Unit = { category ->
        navigationUseCase.navigate(
            source = Routes.GuildLanding,
            target = Routes.ActionOpen,
            parameters = mapOf(RoutePart.Category to category)
        )
    }

    private val onTorchSelected: (String) -> Unit = { initialTorchId ->
        navigationUseCase.navigate(
            source = Routes.GuildLanding,
            target = Routes.ActionOpen,
            parameters = mapOf(RoutePart.InitialTorchId to initialTorchId)
        )
    }

    /**
     * Every call launches a further collector in viewModelScope, which runs until the flow ends or
     * the view model is cleared.
     */
    fun collectState() {
        viewModelScope.launch {
            // Each emission replaces the header first and then the whole row list, so both are
            // rebuilt from one data value rather than merged.
            screenDataFlow.collect { data: GuildLandingScreenData ->
                detailsState.value = data.header

                // mapNotNull keeps rail order and drops unmatched rails: for example, rails of
                // entry point, federation with id foo, and basic video give two rows,
                // GuildEntryPointRow then BasicVideoRow.
                itemsState.value = data.rails.mapNotNull { rail ->
                    when (rail) {
                        is GuildEntryPointRail -> GuildEntryPointRow(rail, data.selections, onCategorySelected)
                        is BasicVideoRail -> BasicVideoRow(rail, onSourceUrlSelected)
                        // Federation rails are matched by id; unknown ids produce no row.
                        is FederationRail -> when (rail.id) {
                            "guild-updates" -> GuildUpdatesRow(rail, data.guildUpdates, onGuildUpdateSelected)
                            "watch-later" -> WatchLaterRow(rail, data.guildUserWatchLaterTorches, onTorchSelected)
                            else -> null
                        }
                        else -> null
                    }
                }.toImmutableList()
            }
        }
    }
}
