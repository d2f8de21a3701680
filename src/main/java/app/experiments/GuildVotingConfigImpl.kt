package app.experiments

import config.FeatureFlag
import config.GuildVotingKey
import di.Experiment

class GuildVotingConfigImpl(
    private val experiment: Experiment
) : ExperimentGuildVoting {
    
    /**
     * Falls back to "default" when the key is unset.
     */
    override fun getContentfulId(): String {
        val feature = experiment.feature(FeatureFlag.FEATURE_GUILD_VOTING.key)
        return feature.getString(GuildVotingKey.CONTENTFUL_ID.key) ?: "default"
    }
    
    /**
     * A missing version counts as 1, so only an explicit 2 or higher returns true.
     */
    override fun hasVersionAboveOne(): Boolean {
        val feature = experiment.feature(FeatureFlag.FEATURE_GUILD_VOTING.key)
        val version = feature.getIntegerVariable(GuildVotingKey.VERSION.key) ?: 1
        return version > 1
    }
    
    /**
     * Returns null when unset, with no default.
     */
    override fun getVideoBackground(): String? {
        val feature = experiment.feature(FeatureFlag.FEATURE_GUILD_VOTING.key)
        return feature.getString(GuildVotingKey.VIDEO_BACKGROUND.key)
    }
}
