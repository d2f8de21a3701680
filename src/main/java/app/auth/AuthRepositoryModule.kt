package app.auth

/** The sign-in API's module (app.auth3's), under the name that the network module includes. */
object AuthRepositoryModule {
    val module get() = app.auth3.networkModule
}
