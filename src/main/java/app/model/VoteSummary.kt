package app.model

/** The outcome of a torch's vote, shown once the viewer has voted: the torch's score and the tiers it falls in. */
typealias VoteSummary = TorchResults
