package app.model

/** A viewer profile of the account, as the profile and account screens name it. */
typealias GuildSummary = ElveRio
