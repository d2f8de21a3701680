package app.model

/** The outcome of a torch's vote, shown once the viewer has voted. */
class VoteSummary
