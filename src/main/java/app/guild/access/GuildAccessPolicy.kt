package app.guild.access

/** Who may see the guild's early access and voting; the slug provider reads it as availability. */
interface GuildAccessPolicy {
    fun isEarlyAccessEligible(): Boolean

    fun isGuildVotingEligible(): Boolean

    fun isGuildVotingAvailable(): Boolean = isGuildVotingEligible()

    /** The upsell is offered to the viewers who may join early, the non-members. */
    fun isGuildUpsellAvailable(): Boolean = isEarlyAccessEligible()
}
