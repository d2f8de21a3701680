package app.model

/** A project's phase, as the API names it. */
enum class ItemType {
    UNKNOWN,
    TESTING_THE_WATERS,
    GUILD_VOTING,
    CROWDFUNDING,
    PRODUCTION,
    DISTRIBUTION,
    THEATRICAL,
    CONTRACT_APPROVED,
    THEATRICAL_PRESALES,
    DISTRIBUTION_EARLY_ACCESS,
}

typealias PhaseType = ItemType
