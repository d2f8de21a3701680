package app.nav

/** The screen that the app starts on: sign-in, profile selection, or home once both are done. */
enum class AuthScreen {
    FruxAuth,
    SelectProfile,
    Authenticated,
}
