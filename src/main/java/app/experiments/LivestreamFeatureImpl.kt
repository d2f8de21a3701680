/*
 * Reads livestream settings from the livestreams feature Decision, which is fetched anew on each
 * access. Tab sections and per-project background paths come from nested map variables. The
 * participant minimum falls back to 10 and the watch-party switch falls back to false.
 */
package app.experiments

import config.ContentType
import config.FeatureFlag
import config.LivestreamKey
import di.Decision
import di.Experiment

class LivestreamFeatureImpl(private val experiment: Experiment) : ExperimentLivestreams {
    override fun getTabSections(): List<Any>? {
        // Returns null when the sections container is absent or not a map, or when it lacks the
        // sections key.
        return (feature.allVariables[LivestreamKey.LIVESTREAMS_TAB_SECTIONS.key] as? Map<String, Any?>)?.get(
            ContentType.SECTIONS.key,
        ) as List<Any>?
    }

    override fun getBackgroundPath(projectSlug: String): String? {
        // Returns null when the project slug has no entry in the background path map.
        return (feature.allVariables[LivestreamKey.LIVESTREAMS_DETAIL_BACKGROUND_PATHS.key] as? Map<String, Any?>)?.get(
            projectSlug,
        ) as String?
    }

    override fun getMinParticipantCount(): Int {
        return feature.getIntegerVariable(LivestreamKey.MIN_LIVESTREAM_PARTICIPANT_COUNT.key) ?: 10
    }

    override fun joinWatchPartyEnabled(): Boolean {
        return feature.getBooleanVariable(LivestreamKey.JOIN_WATCH_PARTY.key) ?: false
    }

    private val feature: Decision
        get() = experiment.feature(FeatureFlag.FEATURE_LIVESTREAMS.key)
}
