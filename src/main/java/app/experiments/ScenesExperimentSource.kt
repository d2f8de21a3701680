package app.experiments

/** Whether the player shows scenes. */
interface ScenesExperimentSource {
    val isEnabled: Boolean
}
