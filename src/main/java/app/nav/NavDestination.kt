package app.nav

/**
 * Where a call to action leads, and the screen it was shown on. Those that are screens of the graph
 * carry its route; the content kinds carry their own name.
 */
enum class NavDestination(val route: String) {
    Unknown("unknown"),
    Episode("episode"),
    Project("project"),
    Cta("cta"),
    Bonus("bonus"),
    Livestream("livestream"),
    GuildVoting("guild-voting"),
    GuildUpsell("guild-upsell"),
    Home(Destination.Home.route),
    KidsHome("kidsHome"),
    Discover(Destination.Discover.route),
    AddProfile("addProfile"),
    Help(Destination.Help.route),
    Plans("plans"),
    AccountManagement(Destination.Account.route),
    ProjectScreen(Destination.Theater.route),
    ProjectTab("projectTab"),
    LivestreamsScreen(Destination.LivestreamsByProject.route),
    LivestreamsTab(Destination.Livestreams.route),
}
