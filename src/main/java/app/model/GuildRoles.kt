/*
 * Guild membership and KYC verification flags, both defaulting to false.
 */
package app.model

data class GuildRoles(
  val isGuildMember: Boolean = false,
  val kycVerified: Boolean = false,
) {
  val isKycVerified: Boolean get() = kycVerified
}
