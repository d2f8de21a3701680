package app.discovery.rows

import app.model.Phase
import app.model.PhaseType

public fun List<Phase>.hasEarlyAccess(): Boolean = any { phase ->
   phase.component1() === PhaseType.DISTRIBUTION_EARLY_ACCESS && phase.isActive
}

public fun List<Phase>.hasTheatricalRelease(): Boolean = any { phase ->
   phase.component1() === PhaseType.THEATRICAL && phase.isActive
}

public fun List<Phase>.hasDistribution(): Boolean = any { phase ->
   phase.component1() === PhaseType.DISTRIBUTION && phase.isActive
}

/**
 * Early access wins over a theatrical release, which wins over distribution; an empty list or one
 * with no active phase gives ComingSoon.
 */
public fun List<Phase>.getProjectStatus(): ProjectStatus {
   if (hasEarlyAccess()) {
      return ProjectStatus.EarlyAccess;
   } else if (hasTheatricalRelease()) {
      return ProjectStatus.InTheaters;
   } else {
      return if (hasDistribution()) ProjectStatus.PublicDistribution else ProjectStatus.ComingSoon;
   }
}

/** The status of a project from its metadata's phases, which it holds untyped: entries that are not a Phase are skipped. */
@get:JvmName("projectStatusOfPhases")
val List<Any>.projectStatus: ProjectStatus
   get() = filterIsInstance<Phase>().getProjectStatus()
