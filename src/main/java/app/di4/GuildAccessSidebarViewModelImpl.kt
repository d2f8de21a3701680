/*
 * Holds the guild sidebar state in a MutableStateFlow that starts at null and is exposed read-only
 * through a StateFlow view. The session flow is captured once, at construction. The analytics
 * handler, poller and early-access use case are kept as fields.
 */
package app.di4

import analytics.ScreenHandler
import app.account.SessionController
import app.guild.access.GuildEarlyAccessUseCase
import app.logs.LoggerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class GuildAccessSidebarViewModelImpl(
    private val appLifecycleAnalytics: ScreenHandler,
    accountUseCase: SessionController,
    private val guildAccessPoller: GuildAccessPoller,
    private val guildUseCase: GuildEarlyAccessUseCase
) : GuildAccessSidebarViewModel {

    private val logger = LoggerFactory.create("GuildAccessSidebarViewModelImpl")
    private val sidebarState = MutableStateFlow<GuildSidebarState?>(null)
    private val sidebarStateFlow: StateFlow<GuildSidebarState?> = sidebarState
    private val sessionFlow = accountUseCase.getSessionFlow()
}
