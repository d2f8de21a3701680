package app.home

import app.auth4.AuthStateManager
import app.dpad.FocusController
import app.guild.access.GuildAccessPolicy
import app.model.ElveRio
import auth.AuthState

/** The sign-in state and the active profile's id, as the universal nav reads them. */
internal fun AuthStateManager.getAuthState(): AuthState = currentAuthState

internal val AuthState.token: String? get() = elveRioId

internal val MainViewModel.sessionToken: String? get() = getSessionToken()

internal fun MainViewModel.getAvatarUrl(): String = avatarUrl

/** A viewer profile under the names the account tab's overlay reads. */
internal val ElveRio.uuid: String get() = id

internal val ElveRio.avatarUrl: String? get() = image

/** The guild item shows while the viewer may vote as a member or join as a non-member. */
internal fun GuildAccessPolicy.isAvailable(): Boolean = isGuildVotingAvailable() || isGuildUpsellAvailable()

internal fun FocusController.onExternalElementFocused(focused: Boolean) = setExternalFocused(focused)
