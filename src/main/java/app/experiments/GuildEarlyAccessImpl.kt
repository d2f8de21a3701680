/*
 * Looks up the guild early-access feature from the experiment and returns its content id field;
 * the getter re-queries on every read and never caches.
 */
package app.experiments

import config.ContentfulField
import config.FeatureFlag
import di.Experiment

class GuildEarlyAccessImpl(private val experiment: Experiment) : ExperimentGuildEarlyAccess {
    override val contentfulId: String?
        get() = experiment.feature(FeatureFlag.FEATURE_GUILD_EARLY_ACCESS.key).getString(ContentfulField.CONTENTFUL_ID.key)
}
