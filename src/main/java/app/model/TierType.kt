package app.model

/** A torch vote score tier: value is its API name, displayName what is shown when it has no label. */
enum class TierType(val value: String?, val displayName: String) {
    Pass("PASS", "Pass"),
    PassStreaming("PASS_STREAMING", "Pass streaming"),
    PassTheatrical("PASS_THEATRICAL", "Pass theatrical"),
    NotPass("NOT_PASS", "Not pass"),
    Unknown(null, "Unknown"),
}
