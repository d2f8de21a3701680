/*
 * Maps a user query result to the domain User; each nullable flag counts as true only when it is
 * exactly true, so null becomes false.
 */
package app.content.mapper

import app.graphql3.UserQuery
import app.model.GuildRoles
import app.model.User

object VideoMapper {
    /**
     * A null profile fragment leaves userProfile null, while each viewer profile goes through
     * toContinueWatching.
     */
    fun toDomainVideo(source: UserQuery.User): User = User(
        email = source.email,
        uuid = source.uuid,
        isAdmin = source.isAdmin == true,
        guildRoles = GuildRoles(
            isGuildMember = source.isGuildMember == true,
            kycVerified = source.guildRoles?.kycVerified == true,
        ),
        userProfile = source.profile?.userProfileFragment?.toProject(),
        viewerProfiles = source.viewerProfiles.map { it.toContinueWatching() },
    )
}
