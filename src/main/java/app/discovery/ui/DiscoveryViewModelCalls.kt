package app.discovery.ui

import app.auth4.AuthStateManager
import app.guild.access.EpisodeViewModel
import auth.AuthState

/** The sign-in state under the names the Discover view model reads it by. */
internal val AuthStateManager.current: AuthState get() = currentAuthState

/** Signed in: a token is held and has not expired. */
internal val AuthState.isAuthorized: Boolean get() = hasAccessToken && !isExpired

/** Closes the episode sidebar, and its loading, while the terms are asked for: the terms modal takes the screen. */
internal fun EpisodeViewModel.refresh() = hideOverlay()

/** Closes the episode sidebar once the terms are accepted, before the terms are requested again. */
internal fun EpisodeViewModel.reset() = hideOverlay()
