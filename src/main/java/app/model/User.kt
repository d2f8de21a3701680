/*
 * Account data with an admin flag, guild roles, an optional profile and an ElveRio viewer list.
 */
package app.model

data class User(
  val email: String?,
  val uuid: String?,
  val isAdmin: Boolean,
  val guildRoles: GuildRoles,
  val userProfile: UserProfile?,
  val viewerProfiles: List<ElveRio>,
) {
  val isGuildMember get() = guildRoles.isGuildMember
}
