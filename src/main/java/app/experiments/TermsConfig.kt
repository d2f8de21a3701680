package app.experiments

/** The terms pop-up: whether it is on, and its texts. */
interface TermsConfig {
    val popupSubtitle: String
    val popupTitle: String
    val popupButtonText: String
    val isEnabled: Boolean
}
