package app.experiments

/** Whether discover shows the early access rail. */
interface EarlyAccessFederationRail {
    fun isEnabled(): Boolean
}
