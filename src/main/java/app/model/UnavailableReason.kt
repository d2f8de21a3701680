package app.model

/** Why an episode can't be watched yet, by the code that the API gives. */
enum class UnavailableReason(val code: String?) {
    NotAvailable("NOT_AVAILABLE"),
    PrereleaseOnly("PRERELEASE_ONLY"),
    Presale("PRESALE"),
    LimitedProfile("LIMITED_PROFILE"),
    Unknown(null),
}
