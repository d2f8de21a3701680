package app.referral

sealed class ReferralEvent {
    data class ReferralPromptViewed(val cta: String?, val location: String, val project: String) : ReferralEvent()
}
