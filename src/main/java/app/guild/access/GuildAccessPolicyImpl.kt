/*
 * Decides whether the current session may see guild early access or guild voting. Both checks take
 * the latest session value, find the viewer profile whose guildId equals the current user's
 * userId, and return false if either is absent. Early access needs a non-member and voting needs a
 * member, so for one session both can't be true.
 */
package app.guild.access

import app.account.SessionController
import app.auth4.AuthStateManager
import config.FeatureFlag
import di.Experiment

class GuildAccessPolicyImpl(
    private val accountUseCase: SessionController,
    private val authStateManager: AuthStateManager,
    private val experiment: Experiment,
) : GuildAccessPolicy {
    override fun isEarlyAccessEligible(): Boolean {
        val authResult = accountUseCase.sessionFlow.value ?: return false
        val userSummary = authResult.viewerProfiles.firstOrNull {
            it.guildId == authStateManager.currentUser.userId
        } ?: return false

        // Both flags are always queried before they are combined.
        val earlyAccessEnabled = experiment.isEnabled(FeatureFlag.FEATURE_GUILD_EARLY_ACCESS.key)
        val iapEnabled = experiment.isEnabled(FeatureFlag.FEATURE_IAP.key)
        // Either flag is enough: with early access off and IAP on, a non-member with an active
        // profile gets true.
        return (earlyAccessEnabled || iapEnabled) &&
            !authResult.isGuildMember &&
            userSummary.isActive
    }

    override fun isGuildVotingEligible(): Boolean {
        val authResult = accountUseCase.sessionFlow.value ?: return false
        val userSummary = authResult.viewerProfiles.firstOrNull {
            it.guildId == authStateManager.currentUser.userId
        } ?: return false

        return experiment.isEnabled(FeatureFlag.FEATURE_GUILD_VOTING.key) &&
            authResult.isGuildMember &&
            userSummary.isActive
    }
}
