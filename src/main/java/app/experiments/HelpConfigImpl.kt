/*
 * Reads the help feature's two URL strings from the experiment each time they are accessed. Either
 * value is null when its variable is missing, because neither getter applies a fallback.
 */
package app.experiments

import config.FeatureFlag
import config.HelpKey
import di.Experiment

class HelpConfigImpl(
    private val experiment: Experiment
) : ExperimentHelp {
    
    override val userVisibleUrl: String?
        get() {
            val feature = experiment.feature(FeatureFlag.FEATURE_HELP.key)
            return feature.getString(HelpKey.USER_VISIBLE_URL.key)
        }
    
    override val qrCodeUrl: String?
        get() {
            val feature = experiment.feature(FeatureFlag.FEATURE_HELP.key)
            return feature.getString(HelpKey.QR_CODE_URL.key)
        }
}
