package livestreamdetails

/** The livestream details screen's view model: app/livestream's, which holds the details state. */
typealias LivestreamDetailsViewModel = app.livestream.LivestreamViewModel

/** The details of the livestream shown: the livestream, its status and the seconds until it is live. */
typealias LivestreamState = app.livestream.LivestreamDetailsState
