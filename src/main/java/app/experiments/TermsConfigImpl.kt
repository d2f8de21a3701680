/*
 * Supplies the terms popup's title, subtitle and button text from the terms feature, plus whether
 * that feature is on. Every text getter fetches the feature, reads one string and passes it
 * through formatText. Registration happens through termsModule, defined alongside formatText.
 */
package app.experiments

import config.FeatureFlag
import config.TermsKey
import di.Experiment

class TermsConfigImpl(
    private val experiment: Experiment
) : TermsConfig {
    
    override val popupSubtitle: String
        get() {
            val feature = experiment.feature(FeatureFlag.FEATURE_TERMS_AND_CONDITIONS.key)
            // formatText maps null to "" and turns each literal backslash-n into a line break, so
            // "A\\nB" becomes two lines.
            return feature.getString(TermsKey.POPUP_SUBTITLE.key).formatText()
        }
    
    override val popupTitle: String
        get() {
            val feature = experiment.feature(FeatureFlag.FEATURE_TERMS_AND_CONDITIONS.key)
            return feature.getString(TermsKey.POPUP_TITLE.key).formatText()
        }
    
    override val popupButtonText: String
        get() {
            val feature = experiment.feature(FeatureFlag.FEATURE_TERMS_AND_CONDITIONS.key)
            return feature.getString(TermsKey.POPUP_BUTTON_TEXT.key).formatText()
        }
    
    /**
     * Checked separately from the text getters, which still return strings, possibly empty, when
     * the feature is off.
     */
    override val isEnabled: Boolean
        get() = experiment.isEnabled(FeatureFlag.FEATURE_TERMS_AND_CONDITIONS.key)
}
