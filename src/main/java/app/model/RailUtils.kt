package app.model

// True if any phase is a distribution phase that is active (the project is out, as getProjectStatus reads it).
fun List<Phase>.hasDistributionItem(): Boolean {
    // An empty list returns false, since any() finds no match.
    return any { it.type == PhaseType.DISTRIBUTION && it.active}
}
