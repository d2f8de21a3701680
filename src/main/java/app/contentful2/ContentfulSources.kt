package app.contentful2

import app.model.GuildRoles
import kotlinx.coroutines.flow.Flow

/** The guild roles of the signed-in account. */
interface AccountStateSource {
    suspend fun getAccountState(): Flow<GuildRoles>
}

/** The project slugs that the CMS content may show. */
interface AllowedProjectSlugsSource {
    suspend fun getAllowedProjectSlugs(): Flow<List<String>>
}

/** The content types that the CMS content may link to. */
interface ProjectSlugsProvider {
    suspend fun getProjectSlugs(): Flow<List<String>>
}
