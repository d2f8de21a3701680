/*
 * Tests how the guild landing's data passes from GetDiscoveryBackgroundUseCase through
 * DiscoveryBackgroundViewModel into GuildLandingViewModel. The use case doubles hand back fixed
 * flows and record their arguments. After each trigger the main looper is idled, so work the view
 * models posted to it runs before the assertions. The second test starts two loads in a row to
 * check that only the latest one feeds screenData.
 */
package app.guild.ui

import androidx.lifecycle.SavedStateHandle
import app.asset.AssetConfigUseCase
import app.experiments.ExperimentGuildVoting
import app.graphql4.FetchPolicy
import app.guild.access.GetDiscoveryBackgroundUseCase
import app.model.GuildLandingScreenData
import app.model.Watchable
import app.questionnaire.DiscoveryBackgroundViewModel
import android.os.Looper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.answering
import testing.inert

/** The guild update player's data: opening the player loads the landing's data as the landing does. */
@RunWith(RobolectricTestRunner::class)
class GuildLandingViewModelTest {
    /**
     * Each load's member flag and fetch policy, in call order, so the test can check that there
     * was exactly one load and with which arguments.
     */
    private val requests = mutableListOf<Pair<Boolean, FetchPolicy>>()
    private val update = Watchable(id = "update-1", title = "From the set")
    private val useCase = object : GetDiscoveryBackgroundUseCase {
        // The call is recorded when the flow is built, before it is collected.
        override suspend fun loadGuildData(guildId: String, isGuildMember: Boolean, request: FetchPolicy) =
            flowOf(GuildLandingScreenData(guildUpdates = listOf(update))).also { requests += isGuildMember to request }
    }
    private val voting = answering<ExperimentGuildVoting> { "variant-a" }

    @Test
    fun theOpenedPlayerLoadsTheUpdatesAsTheLandingDoes() {
        val source = DiscoveryBackgroundViewModel(useCase, inert<AssetConfigUseCase>(), voting)
        // GuildLandingViewModel is built on the same source view model, so opening the player
        // reads its data from that source.
        val viewModel = GuildLandingViewModel(source, SavedStateHandle(), inert())

        // Opening the player starts a load; nothing shows in screenData until the main looper runs
        // the posted work.
        viewModel.setPlayerOpen(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(update), viewModel.screenData.value.guildUpdates)
        // One load, as a member, with the default policy.
        assertEquals(listOf(true to FetchPolicy.Default), requests)
    }

    /** A reload replaces the load before it: a late value of the earlier load does not overwrite the reloaded data. */
    @Test
    fun aLateValueOfTheEarlierLoadDoesNotOverwriteTheReload() {
        // extraBufferCapacity 1 lets tryEmit hand over the stale value without suspending.
        val earlier = MutableSharedFlow<GuildLandingScreenData>(extraBufferCapacity = 1)
        // Loads are handed out in order: the first refresh gets earlier, the second a flow that
        // completes with the update.
        val loads = ArrayDeque(listOf<Flow<GuildLandingScreenData>>(earlier, flowOf(GuildLandingScreenData(guildUpdates = listOf(update)))))
        val source = DiscoveryBackgroundViewModel(object : GetDiscoveryBackgroundUseCase {
            override suspend fun loadGuildData(guildId: String, isGuildMember: Boolean, request: FetchPolicy) = loads.removeFirst()
        }, inert<AssetConfigUseCase>(), voting)

        // Two refreshes run before the looper does, so the second must take over from the first.
        source.refresh()
        source.refresh()
        // A late value from the first load; if the first collection were still running, it would
        // replace the reloaded data.
        earlier.tryEmit(GuildLandingScreenData(guildUpdates = listOf(Watchable(id = "stale"))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(update), source.screenData.value.guildUpdates)
    }
}
