package app.config

/** The remote config's values before anything is fetched or stored. */
object ConfigDefaults {
    fun defaults(): Map<String, String> = mapOf(
        ConfigKey.MAINTENANCE_MODE.key to "false",
        ConfigKey.POST_ROLL_DELAY.key to "15",
    )
}
