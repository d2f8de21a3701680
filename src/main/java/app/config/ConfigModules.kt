package app.config

/** The remote config module, under the name that the network module includes. */
object ConfigModule {
    val module get() = configModule
}
