package app.discovery.ui

import app.auth4.AuthStateManager
import auth.AuthState

/** The sign-in state under the names the Discover view model reads it by. */
internal val AuthStateManager.current: AuthState get() = currentAuthState

/** Signed in: a token is held and has not expired. */
internal val AuthState.isAuthorized: Boolean get() = hasAccessToken && !isExpired
