package analytics

import app.referral.ReferralEvent

/** Receives the referral (pay it forward) analytics events. */
interface ValueListener {
    fun onValue(pifEvent: ReferralEvent)
}
