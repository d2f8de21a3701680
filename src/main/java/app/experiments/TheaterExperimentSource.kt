/*
 * Answers theater experiment queries from the theater feature Decision: the content variant id,
 * version thresholds and per-slug badge data.
 */
package app.experiments

import config.FeatureFlag
import config.TheaterKey
import di.Decision
import di.Experiment

class TheaterExperimentSource(private val experiment: Experiment) : FeatureFlags {

    override fun getVariant(): String {
        // A missing id yields "default".
        return feature.getString(TheaterKey.CONTENTFUL_ID.key).run { this ?: "default" }
    }

    override fun isAtLeastVersionFive(): Boolean {
        return version >= 5
    }

    override fun isAtLeastVersionSix(): Boolean {
        return version >= 6
    }

    /**
     * Returns an empty map for a null slug, no variables, a missing or empty badge map, or a
     * missing or empty entry for the slug. For example, badge map {"a": {"label": "New"}} with
     * slug "a" returns {"label": "New"}.
     */
    override fun getBadgeData(slug: String?): Map<String, Any> {
        if (slug == null) return emptyMap()
        val variables = feature.allVariables
        if (variables.isEmpty()) return emptyMap()
        val badgeData =
            (variables[TheaterKey.THEATER_TEASER_BADGE.key] as? Map<String, Any?>).takeUnless { it.isNullOrEmpty() } ?: return emptyMap()
        return (badgeData[slug] as? Map<String, Any>).takeUnless { it.isNullOrEmpty() } ?: return emptyMap()
    }

    /**
     * An unset version becomes -1, so both threshold checks are false. A version of 5 passes only
     * the five check.
     */
    private val version: Int get() = feature.getIntegerVariable(TheaterKey.VERSION.key) ?: -1

    private val feature: Decision
        get() = experiment.feature(FeatureFlag.FEATURE_THEATER.key)
}
