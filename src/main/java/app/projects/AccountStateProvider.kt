/*
 * Turns each session emission into that session's guild roles for the content layer, one role set
 * per session update.
 */
package app.projects

import app.account.SessionController
import app.contentful2.AccountStateSource
import app.model.GuildRoles
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AccountStateProvider(
    private val accountUseCase: SessionController
) : AccountStateSource {

    override suspend fun getAccountState(): Flow<GuildRoles> {

        // A null session, as when signed out, maps to a default GuildRoles() instead of null.
        return accountUseCase.sessionFlow.map { session ->
            session?.guildRoles ?: GuildRoles()
        }
    }
}
