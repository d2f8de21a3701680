package app.referral

sealed class ReferralEvent {
    data class ReferralPromptViewed(val cta: String?, val location: String, val project: String) : ReferralEvent() {
        companion object {
            /** The form the PIF screen's view model builds: [source] is the CTA, [destination] where it was shown, [detail] the project. */
            operator fun invoke(source: String?, destination: String, detail: String) = ReferralPromptViewed(source, destination, detail)
        }
    }
}
