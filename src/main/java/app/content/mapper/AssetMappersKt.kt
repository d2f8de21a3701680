/*
 * Translates the generated phase enum one-to-one into ItemType and adds receiver-style shortcuts
 * that route phase objects to AssetMapper2.
 */
package app.content.mapper

import app.fragments.ProjectFragment
import app.graphql.types.PhaseType2
import app.graphql3.AllProjectsQuery
import app.model.ItemType

/**
 * This when has no else branch, so adding a constant to PhaseType2 stops compilation until it is
 * mapped here.
 */
fun PhaseType2.toProjectStatus() = when (this) {
    PhaseType2.UNKNOWN__ -> ItemType.UNKNOWN
    PhaseType2.TESTING_THE_WATERS -> ItemType.TESTING_THE_WATERS
    PhaseType2.GUILD_VOTING -> ItemType.GUILD_VOTING
    PhaseType2.CROWDFUNDING -> ItemType.CROWDFUNDING
    PhaseType2.PRODUCTION -> ItemType.PRODUCTION
    PhaseType2.DISTRIBUTION -> ItemType.DISTRIBUTION
    PhaseType2.THEATRICAL -> ItemType.THEATRICAL
    PhaseType2.CONTRACT_APPROVED -> ItemType.CONTRACT_APPROVED
    PhaseType2.THEATRICAL_PRESALES -> ItemType.THEATRICAL_PRESALES
    PhaseType2.DISTRIBUTION_EARLY_ACCESS -> ItemType.DISTRIBUTION_EARLY_ACCESS
}

fun AllProjectsQuery.Phase.toAsset() = AssetMapper2.mapAsset(this)
fun ProjectFragment.Phase.toVideoAsset() = AssetMapper2.mapVideoAsset(this)
