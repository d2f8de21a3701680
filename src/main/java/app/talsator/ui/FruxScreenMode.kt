package app.talsator.ui

/** Which part of the sign-in flow FruxAndroidScreen shows. */
enum class FruxScreenMode {
    FRUX,
    SIGN_IN,
    SIGN_UP,
    MANUAL_SIGN_IN,
    MANUAL_SIGN_UP,
}
