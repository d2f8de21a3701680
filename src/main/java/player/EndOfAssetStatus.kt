package player

/** The end-of-asset screen's status under the name that the episode player imports. */
typealias EndOfAssetStatus = app.player.TelveViaStatus
